package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.vo.GroupProductDetail;
import com.dramenia.oprationcenter.vo.OrderChartVo;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 订单明细表 数据库访问层
*
*/
public interface ProductOrderDetailMapper extends SuperMapper<ProductOrderDetail> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<ProductOrderDetail> page
    * @param params 搜索条件参数
    * @return List<ProductOrderDetail>
    */
    List<ProductOrderDetail> findList(Page<ProductOrderDetail> page, @Param("p") Map<String, Object> params);


    /**
     * 联查订单框
     *
     * @param params 搜索条件参数
     * @return List<ProductOrderJoinDetail>
     */
    List<ProductOrderJoinDetail> findAllList(@Param("p") Map<String, Object> params);



     //自定义查询，根据给定的参数精确查找
    ProductOrderDetail findByObject(@Param("p") ProductOrderDetail ProductOrderDetail);

    /**
     * 对订单明细表进行分组处理，联查管理员表，获取完整字段
     *
     * @param page 分页对象
     * @param params 搜索条件参数
     * @return List<GroupProductDetail>
     */
    List<GroupProductDetail> groupProductDetail(Page<GroupProductDetail> page, @Param("p") Map<String, Object> params);


    /**
     * 获取服务次数列表，根据不同的user类型获取服务次数，健康管理师获取全部，营养师和影像前置有一条就可以
     *
     * @param id
     * @return 套餐类型（1：管理套餐；2：健管套餐；3；营养套餐）
     */
    List<ProductOrderJoinDetail> getTypeByUser(Long id);


    /**
     * 统计服务数量，服务总数 - 已使用
     *
     * @param id
     * @return 可用服务数量
     */
    int getEnabledCount(Long id);

    /**
     * 首页数据统计，其中的本月服务量，需要联查module_type树
     *
     * @return 本月服务量
     */
    int oprationChart(@Param("datatype") int datatype);



    /**
     *订单统计图表服务
     *
     * @param params id，datatype（1:显示销售额，2：显示订单量，3：显示服务量）
     * @return 订单统计图表数据
     */
    List<OrderChartVo> productOrderChart(@Param("p") Map<String, Object> params);


    /**
     * 商品统计
     *
     * @return 服务数，商品类型
     */
    List<OrderChartVo> proCountChart();




    //根据医院和科室分页查询订单明细
    List<ProductOrderDetail> departmentProductDetail(Page<ProductOrderDetail> page, @Param("hospitalId") Long hospitalId,@Param("departmentId") Long departmentId);

}

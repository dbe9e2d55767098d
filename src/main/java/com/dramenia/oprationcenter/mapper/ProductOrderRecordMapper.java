package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import com.dramenia.oprationcenter.vo.GroupProductDetail;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 订单表（parent） 数据库访问层
*
*/
public interface ProductOrderRecordMapper extends SuperMapper<ProductOrderRecord> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<ProductOrderRecord> page
    * @param params 搜索条件参数
    * @return List<ProductOrderRecord>
    */
    List<ProductOrderRecord> findList(Page<ProductOrderRecord> page, @Param("p") Map<String, Object> params);


    /**
     * 自定义查询，搜索条件为Map
     *
     * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<ProductOrderJoinDetail> page
     * @param params 订单联明细查询条件
     * @return List<ProductOrderJoinDetail>
     */
    List<ProductOrderJoinDetail> findAllList(Page<ProductOrderJoinDetail> page,@Param("p") Map<String, Object> params);


    //自定义查询，根据给定的参数精确查找
    ProductOrderRecord findByObject(@Param("p") ProductOrderRecord ProductOrderRecord);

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

}

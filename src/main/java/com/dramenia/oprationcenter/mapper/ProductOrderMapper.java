package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.ProductOrder;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 订单表 数据库访问层
*
*/
public interface ProductOrderMapper extends SuperMapper<ProductOrder> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<ProductOrder> page
    * @param params 搜索条件参数
    * @return List<ProductOrder>
    */
    List<ProductOrder> findList(Page<ProductOrder> page, @Param("p") Map<String, Object> params);

        //自定义查询，根据给定的参数精确查找
    ProductOrder findByObject(@Param("p") ProductOrder ProductOrder);

    //根据订单id删除订单明细
    int delProductDetail(@Param("orderId") Long orderId);


}

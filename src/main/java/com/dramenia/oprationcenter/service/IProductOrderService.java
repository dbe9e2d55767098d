/*
 * Contract service: per-user listing, lookup, enable toggling, detail deletion by order and saving
 * a free contract, plus IService CRUD.
 */
package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.ProductOrder;

import java.util.Map;

/**
 * 产品合同 服务类
 */
public interface IProductOrderService extends IService<ProductOrder> {

    PageResult<ProductOrder> findList(Map<String, Object> params, SysUser sysUser);

    ProductOrder findByObject(ProductOrder productOrder);

    /**
     * Takes an untyped map and answers with a complete ResultBody that the controller returns as
     * is.
     */
    ResultBody updateEnabled(Map<String, Object> params);

    //根据订单id删除订单明细
    int delProductDetail(Long orderId);

    //注册用户的免费合同
    boolean saveProductDetail(Map<String, Object> params, SysUser sysUser);
}

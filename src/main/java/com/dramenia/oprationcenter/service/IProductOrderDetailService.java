package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.vo.UserProductDetail;

/**
 * 订单明细 服务类
 */
public interface IProductOrderDetailService extends IService<ProductOrderDetail> {

    //医院共享套餐与科室套餐（启用、未删除、在有效期内）
    UserProductDetail getUserProductDetail(Long hospitalId, Long departmentId);

    //医院科室当前可用的读片量
    ResultBody biUserNowProduct(Long hospitalId, Long departmentId);
}

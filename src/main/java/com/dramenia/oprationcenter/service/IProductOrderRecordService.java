/*
 * Order record service contract: paged and grouped lists, diagnosis rows, lookups, enable toggling
 * and per-user package data, on top of the generic MyBatis-Plus IService CRUD methods.
 */
package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import com.dramenia.oprationcenter.vo.DiagnosisRecord;
import com.dramenia.oprationcenter.vo.GroupProductDetail;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;

import java.util.Map;

/**
 * 订单记录 服务类
 */
public interface IProductOrderRecordService extends IService<ProductOrderRecord> {

    /**
     * Paging and filter keys come in a raw map, so callers and implementation must agree on key
     * names.
     */
    PageResult<ProductOrderRecord> findList(Map<String, Object> params);

    //诊断项列表（recordcenter-server）
    PageResult<DiagnosisRecord> findAllDataList(Map<String, Object> params);

    //订单记录联合同，按有效期标注使用状态
    PageResult<ProductOrderJoinDetail> findAllList(Map<String, Object> params, SysUser sysUser);

    //按产品分组统计
    PageResult<GroupProductDetail> groupList(Map<String, Object> params);

    ProductOrderRecord findByObject(ProductOrderRecord productOrderRecord);

    /**
     * Returns a full ResultBody, letting the implementation pick the code and message.
     */
    ResultBody updateEnabled(Map<String, Object> params);

    //当前用户的套餐信息
    ResultBody getTypeByUser(SysUser sysUser);
}

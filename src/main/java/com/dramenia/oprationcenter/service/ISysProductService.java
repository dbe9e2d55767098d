/*
 * Product service contract: per-user paged listing, a list with validity periods, lookup by
 * example and enable toggling, besides IService CRUD.
 */
package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.SysProduct;
import com.dramenia.oprationcenter.vo.ProductAllVo;

import java.util.Map;

/**
 * 产品 服务类
 */
public interface ISysProductService extends IService<SysProduct> {

    /**
     * Receives the header-built SysUser, so results may be scoped to the caller.
     */
    PageResult<SysProduct> findList(Map<String, Object> params, SysUser sysUser);

    //全部产品及从现在开始的有效期
    PageResult<ProductAllVo> findAllList(Map<String, Object> params, SysUser sysUser);

    SysProduct findByObject(SysProduct sysProduct);

    ResultBody updateEnabled(Map<String, Object> params);
}

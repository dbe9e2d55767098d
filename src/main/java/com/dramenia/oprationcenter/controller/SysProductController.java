/*
 * Serves products under /sysproduct; both list routes also pass the header-built SysUser, so
 * listings can differ per caller, while lookup and enable toggling take no user.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.SysProduct;
import com.dramenia.oprationcenter.service.ISysProductService;
import com.dramenia.oprationcenter.vo.ProductAllVo;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 产品
 */
@RestController
@RequestMapping("sysproduct")
public class SysProductController {

    @Autowired
    private ISysProductService sysProductService;

    /**
     * Paged product list filtered by the query map and the current user.
     */
    @GetMapping
    public PageResult<SysProduct> findList(@RequestParam Map<String, Object> params, @LoginUser SysUser sysUser) {
        return sysProductService.findList(params, sysUser);
    }

    /**
     * Per the service interface, validity here starts at the request time, so repeating the call
     * later can give different dates.
     */
    @GetMapping("findAllList")
    public PageResult<ProductAllVo> findAllList(@RequestParam Map<String, Object> params, @LoginUser SysUser sysUser) {
        return sysProductService.findAllList(params, sysUser);
    }

    /**
     * Query parameters bind onto the SysProduct example used for the lookup.
     */
    @GetMapping("findByObject")
    public SysProduct findByObject(SysProduct sysProduct) {
        return sysProductService.findByObject(sysProduct);
    }

    /**
     * The JSON body passes through as a map; which keys matter is up to the service.
     */
    @PostMapping("updateEnabled")
    public ResultBody updateEnabled(@RequestBody Map<String, Object> params) {
        return sysProductService.updateEnabled(params);
    }
}

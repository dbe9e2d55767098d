/*
 * Serves order records under /productorderrecord with paged lists, grouped and diagnosis views,
 * lookups, enable toggles and the caller's package info. Handlers only delegate to the record
 * service; findAllList and getTypeByUser also pass the SysUser built from request headers.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import com.dramenia.oprationcenter.service.IProductOrderRecordService;
import com.dramenia.oprationcenter.vo.DiagnosisRecord;
import com.dramenia.oprationcenter.vo.GroupProductDetail;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单记录
 */
@RestController
@RequestMapping("productorderrecord")
public class ProductOrderRecordController {

    @Autowired
    private IProductOrderRecordService productOrderRecordService;

    /**
     * Plain paged list; every query parameter is forwarded as a map key.
     */
    @GetMapping
    public PageResult<ProductOrderRecord> findList(@RequestParam Map<String, Object> params) {
        return productOrderRecordService.findList(params);
    }

    /**
     * Query parameters bind onto ProductOrderRecord fields to form the lookup object.
     */
    @GetMapping("findByObject")
    public ProductOrderRecord findByObject(ProductOrderRecord productOrderRecord) {
        return productOrderRecordService.findByObject(productOrderRecord);
    }

    /**
     * The JSON body is passed through as a map; the service decides which keys it reads.
     */
    @PostMapping("updateEnabled")
    public ResultBody updateEnabled(@RequestBody Map<String, Object> params) {
        return productOrderRecordService.updateEnabled(params);
    }

    /**
     * Joined records with contracts; the current user is handed to the service along with the
     * filters.
     */
    @GetMapping("findAllList")
    public PageResult<ProductOrderJoinDetail> findAllList(@RequestParam Map<String, Object> params, @LoginUser SysUser sysUser) {
        return productOrderRecordService.findAllList(params, sysUser);
    }

    /**
     * This grouped view and the diagnosis list below take only the query map and no user.
     */
    @GetMapping("groupList")
    public PageResult<GroupProductDetail> groupList(@RequestParam Map<String, Object> params) {
        return productOrderRecordService.groupList(params);
    }

    @GetMapping("findAllDataList")
    public PageResult<DiagnosisRecord> findAllDataList(@RequestParam Map<String, Object> params) {
        return productOrderRecordService.findAllDataList(params);
    }

    @GetMapping("getTypeByUser")
    public ResultBody getTypeByUser(@LoginUser SysUser sysUser) {
        return productOrderRecordService.getTypeByUser(sysUser);
    }
}

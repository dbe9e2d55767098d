/*
 * Serves product contracts under /contract, passing requests to the contract service. findList and
 * saveTemp also receive the header-built SysUser, so their results can depend on the caller.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.ProductOrder;
import com.dramenia.oprationcenter.service.IProductOrderService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 产品合同
 */
@RestController
@RequestMapping("contract")
public class ProductOrderController {

    @Autowired
    private IProductOrderService productOrderService;

    /**
     * Query parameters go in as one map alongside the current user for the service to filter with.
     */
    @GetMapping
    public PageResult<ProductOrder> findList(@RequestParam Map<String, Object> params, @LoginUser SysUser sysUser) {
        return productOrderService.findList(params, sysUser);
    }

    @GetMapping("findByObject")
    public ProductOrder findByObject(ProductOrder productOrder) {
        return productOrderService.findByObject(productOrder);
    }

    @PostMapping("updateEnabled")
    public ResultBody updateEnabled(@RequestBody Map<String, Object> params) {
        return productOrderService.updateEnabled(params);
    }

    /**
     * orderId comes from a query or form parameter, not the body; the deleted row count is
     * returned inside an ok result, even when it is zero.
     */
    @PostMapping("delProductDetail")
    public ResultBody delProductDetail(@RequestParam("orderId") Long orderId) {
        return ResultBody.ok().data(productOrderService.delProductDetail(orderId));
    }

    @PostMapping("saveTemp")
    public ResultBody saveProductDetail(@RequestBody Map<String, Object> params, @LoginUser SysUser sysUser) {
        // A false return from the service becomes a failure with a fixed message; true gives a
        // bare ok with no data.
        return productOrderService.saveProductDetail(params, sysUser) ? ResultBody.ok() : ResultBody.failed("注册用户免费合同保存失败");
    }
}

/*
 * Returns a hospital's shared packages and one department's packages through two routes that call
 * the same service method and always wrap the result in an ok response.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.model.HospitalInfo;
import com.dramenia.oprationcenter.service.IProductOrderDetailService;
import com.dramenia.oprationcenter.vo.UserProductDetail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 医院、科室的套餐
 */
@RestController
@RequestMapping("productorderdetail")
public class ProductOrderDetailController {

    @Autowired
    private IProductOrderDetailService productOrderDetailService;

    /**
     * Both ids are required query parameters; if either is absent, Spring rejects the request
     * before the service runs.
     */
    @GetMapping("UserProductDetailData")
    public ResultBody<UserProductDetail> userProductDetailData(@RequestParam("hospitalId") Long hospitalId, @RequestParam("departmentId") Long departmentId) {
        return ResultBody.ok().data(productOrderDetailService.getUserProductDetail(hospitalId, departmentId));
    }

    /**
     * Takes the same two ids from a JSON HospitalInfo body; absent fields reach the service as
     * null instead of being rejected.
     */
    @PostMapping("serviceperiod")
    public ResultBody<UserProductDetail> servicePeriod(@RequestBody HospitalInfo hospitalInfo) {
        return ResultBody.ok().data(productOrderDetailService.getUserProductDetail(hospitalInfo.getHospitalId(), hospitalInfo.getDepartmentId()));
    }
}

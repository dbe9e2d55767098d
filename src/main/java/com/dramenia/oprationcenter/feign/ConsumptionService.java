/*
 * A Spring Cloud OpenFeign client for the oprationcenter-server service, covering consumption and
 * product-detail calls, with each method mapped to one HTTP endpoint. Requests go through
 * FeignHttpInterceptorConfig. When a call fails, ConsumptionServiceFallbackFactory supplies a
 * replacement implementation that returns a failed ResultBody. Because decode404 is set, a 404
 * response is decoded instead of being thrown as an exception.
 */
package com.dramenia.oprationcenter.feign;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.fallback.ConsumptionServiceFallbackFactory;
import com.dramenia.oprationcenter.model.HospitalInfo;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;
import com.dramenia.oprationcenter.vo.UserProductDetail;
import com.dramenia.ribbon.config.FeignHttpInterceptorConfig;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 消耗品相关
 *
 *
 */
@FeignClient(value = "oprationcenter-server",configuration = FeignHttpInterceptorConfig.class,
        fallbackFactory = ConsumptionServiceFallbackFactory.class, decode404 = true)
public interface ConsumptionService {

    /**
     * Sends the request object as the JSON body of a POST. The three AI endpoints and the
     * Artificial endpoint all take the same ConsumptionRequest type.
     */
    @PostMapping(value = "consumption/AIStart")
    public ResultBody consumptionAIStart(@RequestBody ConsumptionRequest consumptionRequest);

    @PostMapping(value = "consumption/AIReturn")
    public ResultBody consumptionAIReturn(@RequestBody ConsumptionRequest consumptionRequest);

    @PostMapping(value = "consumption/AIFail")
    public ResultBody consumptionAIFail(@RequestBody ConsumptionRequest consumptionRequest);

    @PostMapping(value = "consumption/Artificial")
    public ResultBody consumptionArtificial(@RequestBody ConsumptionRequest consumptionRequest);

    /**
     * Sends both ids as query parameters named hospitalId and departmentId. The names must match
     * what the server expects.
     */
    @GetMapping(value = "productorderdetail/UserProductDetailData")
    public ResultBody<UserProductDetail> UserProductDetailData(@RequestParam("hospitalId") Long hospitalId,@RequestParam("departmentId") Long departmentId);

    /**
     * Posts the HospitalInfo as a JSON body and reads the reply as a ResultBody typed with
     * UserProductDetail.
     */
    @PostMapping(value = "/productorderdetail/serviceperiod")
    ResultBody<UserProductDetail> ServicePeriod(@RequestBody HospitalInfo hospitalInfo);

}

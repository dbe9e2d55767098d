/*
 * A Feign client for the oprationcenter-server service that saves product order detail. Failures
 * go to ProductOrderFallbackFactory, and 404 responses are decoded rather than thrown.
 */
package com.dramenia.oprationcenter.feign;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.fallback.ProductOrderFallbackFactory;
import com.dramenia.ribbon.config.FeignHttpInterceptorConfig;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 产品订单相关
 *
 *
 */
@FeignClient(value = "oprationcenter-server", configuration = FeignHttpInterceptorConfig.class, fallbackFactory = ProductOrderFallbackFactory.class,
        decode404 = true)
public interface ProductOrderService {
    /**
     * Posts the whole map as a JSON body. The keys it must contain are defined by the server side.
     */
    @PostMapping(value = "contract/saveTemp")
    ResultBody saveProductDetail(@RequestBody Map<String, Object> params);
}

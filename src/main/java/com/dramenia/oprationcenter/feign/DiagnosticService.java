/*
 * A Feign client that asks the recordcenter-server service for a page of diagnostic items.
 * Failures are routed to DiagnosticServiceFallbackFactory, and 404 responses are decoded instead
 * of thrown.
 */
package com.dramenia.oprationcenter.feign;

import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.fallback.DiagnosticServiceFallbackFactory;
import com.dramenia.ribbon.config.FeignHttpInterceptorConfig;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 诊断项相关
 *
 *
 */
@FeignClient(value = "recordcenter-server",
        configuration = FeignHttpInterceptorConfig.class, fallbackFactory = DiagnosticServiceFallbackFactory.class,
        decode404 = true)
public interface DiagnosticService {

    /**
     * Each map entry becomes a query parameter, so paging and filter keys pass straight through.
     * The reply wraps a PageResult.
     */
    @GetMapping(value = "/diagnostic/diagnosticitem")
    ResultBody<PageResult> getDiagnosticItemList(@RequestParam Map<String, Object> params);

}

/*
 * Supplies the DiagnosticService replacement that is used when the recordcenter-server call fails.
 * It returns a failed ResultBody instead of a page of diagnostic items, so callers must check the
 * result before reading its data.
 */
package com.dramenia.oprationcenter.feign.fallback;

import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.DiagnosticService;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 诊断项相关
 *
 *
 */
@Component
public class DiagnosticServiceFallbackFactory implements FallbackFactory<DiagnosticService> {
    private static final Logger log = LoggerFactory.getLogger(DiagnosticServiceFallbackFactory.class);

    @Override
    public DiagnosticService create(Throwable throwable) {
        return new DiagnosticService() {
            @Override
            public ResultBody<PageResult> getDiagnosticItemList(Map<String, Object> params) {
                // The message is fixed text. It gives the same wording for every failure and does
                // not vary with the cause passed to create.
                return ResultBody.failed().msg("getDiagnosticItemList的FeignClient调用参数传递测试失败");
            }
        };
    }
}

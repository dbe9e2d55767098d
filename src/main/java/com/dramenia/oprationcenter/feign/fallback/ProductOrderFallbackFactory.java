/*
 * Supplies the ProductOrderService replacement for failed saves. It returns a failed ResultBody
 * that names saveProductDetail, so callers can detect the failure without catching an exception.
 */
package com.dramenia.oprationcenter.feign.fallback;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.ProductOrderService;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 产品订单相关
 *
 *
 */
@Component
public class ProductOrderFallbackFactory implements FallbackFactory<ProductOrderService> {
    private static final Logger log = LoggerFactory.getLogger(ProductOrderFallbackFactory.class);

    @Override
    public ProductOrderService create(Throwable throwable) {
        return new ProductOrderService() {

            @Override
            public ResultBody saveProductDetail(Map<String, Object> params) {
                // Returns failure no matter what the params map contains, so callers cannot tell
                // from this result whether any part of the save reached the server.
                return ResultBody.failed().msg("saveProductDetail的FeignClient调用失败");
            }


        };
    }

}

/*
 * Builds the fallback object that Feign's Hystrix integration uses when a ConsumptionService call
 * fails. Each method returns a failed ResultBody whose message names that method, instead of
 * throwing. Callers therefore have to check the returned ResultBody for failure rather than catch
 * exceptions, and every call creates a new failed result.
 */
package com.dramenia.oprationcenter.feign.fallback;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.ConsumptionService;
import com.dramenia.oprationcenter.model.HospitalInfo;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ConsumptionServiceFallbackFactory implements FallbackFactory<ConsumptionService> {
    private static final Logger log = LoggerFactory.getLogger(ConsumptionServiceFallbackFactory.class);

    /**
     * Receives the cause of the failure and returns a new anonymous implementation of every method
     * in the interface. The same object serves whichever method failed.
     */
    @Override
    public ConsumptionService create(Throwable throwable) {
        return new ConsumptionService() {
            @Override
            public ResultBody consumptionAIStart(ConsumptionRequest consumptionRequest) {
                // The message includes the method name, so a logged failure shows which remote
                // call went down.
                return ResultBody.failed().msg("consumptionAIStart的FeignClient调用失败");
            }

            @Override
            public ResultBody consumptionAIReturn(ConsumptionRequest consumptionRequest) {
                return ResultBody.failed().msg("consumptionAIReturn的FeignClient调用失败");
            }

            @Override
            public ResultBody consumptionAIFail(ConsumptionRequest consumptionRequest) {
                return ResultBody.failed().msg("consumptionAIFail的FeignClient调用失败");
            }

            @Override
            public ResultBody consumptionArtificial(ConsumptionRequest consumptionRequest) {
                return ResultBody.failed().msg("consumptionArtificial的FeignClient调用失败");
            }

            // The raw ResultBody return type overrides the declared ResultBody of
            // UserProductDetail. Java accepts this as an unchecked conversion, so callers still
            // see the typed result.
            @Override
            public ResultBody UserProductDetailData(Long hospitalId,Long departmentId) {
                return ResultBody.failed().msg("UserProductDetailData的FeignClient调用失败");
            }

            @Override
            public ResultBody ServicePeriod(HospitalInfo hospitalInfo) {
                return ResultBody.failed().msg("ServicePeriod的FeignClient调用失败");
            }
        };
    }
}

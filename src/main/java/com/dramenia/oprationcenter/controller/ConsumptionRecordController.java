/*
 * Exposes consumption records under /consumption and forwards four charging calls to the
 * consumption service. Each handler only delegates, so checks, record writing and response codes
 * all come from the service; the ConsumptionRecord codes list the steps those calls record.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.model.ConsumptionRecord;
import com.dramenia.oprationcenter.service.IConsumptionRecordService;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消费记录与扣费
 */
@RestController
@RequestMapping("consumption")
public class ConsumptionRecordController {

    @Autowired
    private IConsumptionRecordService consumptionRecordService;

    /**
     * All query parameters arrive as one map, so paging and filter keys are whatever the service
     * reads.
     */
    @GetMapping
    public PageResult<ConsumptionRecord> findList(@RequestParam Map<String, Object> params) {
        return consumptionRecordService.findList(params);
    }

    @GetMapping("findByObject")
    public ConsumptionRecord findByObject(ConsumptionRecord consumptionRecord) {
        return consumptionRecordService.findByObject(consumptionRecord);
    }

    /**
     * The four POST handlers read a JSON ConsumptionRequest body and return the service's
     * ResultBody unchanged, including its code and message.
     */
    @PostMapping("AIStart")
    public ResultBody consumptionAIStart(@RequestBody ConsumptionRequest consumptionRequest) {
        return consumptionRecordService.consumptionAIStart(consumptionRequest);
    }

    @PostMapping("AIReturn")
    public ResultBody consumptionAIReturn(@RequestBody ConsumptionRequest consumptionRequest) {
        return consumptionRecordService.consumptionAIReturn(consumptionRequest);
    }

    @PostMapping("AIFail")
    public ResultBody consumptionAIFail(@RequestBody ConsumptionRequest consumptionRequest) {
        return consumptionRecordService.consumptionAIFail(consumptionRequest);
    }

    @PostMapping("Artificial")
    public ResultBody consumptionArtificial(@RequestBody ConsumptionRequest consumptionRequest) {
        return consumptionRecordService.consumptionArtificial(consumptionRequest);
    }
}

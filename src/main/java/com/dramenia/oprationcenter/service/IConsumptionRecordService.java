package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.model.ConsumptionRecord;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;

import java.util.List;
import java.util.Map;

/**
 * 消费记录 服务类
 */
public interface IConsumptionRecordService extends IService<ConsumptionRecord> {

    //分页查询列表
    PageResult<ConsumptionRecord> findList(Map<String, Object> params);

    //查询所有列表
    List<ConsumptionRecord> findAllList(Map<String, Object> params);

    //根据实体中的属性值精确查询
    ConsumptionRecord findByObject(ConsumptionRecord consumptionRecord);

    //AI开始检查项目：预扣费
    ResultBody consumptionAIStart(ConsumptionRequest consumptionRequest);

    //AI返回结果：扣费
    ResultBody consumptionAIReturn(ConsumptionRequest consumptionRequest);

    //AI执行失败：退还
    ResultBody consumptionAIFail(ConsumptionRequest consumptionRequest);

    //人工扣费
    ResultBody consumptionArtificial(ConsumptionRequest consumptionRequest);
}

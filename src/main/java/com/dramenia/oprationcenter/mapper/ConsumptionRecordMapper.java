package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.ConsumptionRecord;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 消费记录表 数据库访问层
*
*/
public interface ConsumptionRecordMapper extends SuperMapper<ConsumptionRecord> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<ConsumptionRecord> page
    * @param params 搜索条件参数
    * @return List<ConsumptionRecord>
    */
    List<ConsumptionRecord> findList(Page<ConsumptionRecord> page, @Param("p") Map<String, Object> params);

    /**
    * 自定义查询，根据给定的参数精确查找
    *
    * @param ConsumptionRecord ConsumptionRecord
    * @return ConsumptionRecord
    */
    ConsumptionRecord findByObject(@Param("p") ConsumptionRecord ConsumptionRecord);

    /**
     * Unpaged overload of findList. MyBatis keys mapped statements by method name, so both
     * overloads share one statement; its query must work with or without a Page argument, and the
     * filter map arrives under "p" in both.
     */
    List<ConsumptionRecord> findList(@Param("p") Map<String, Object> filterMap);

    //根据id列表查找明细列表
    List<ConsumptionRecord> findDetailList(@Param("DetailList") List<Long> ids);
}

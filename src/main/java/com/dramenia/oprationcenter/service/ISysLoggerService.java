/*
 * Read-only log service contract used by the logger controller: a map-driven paged list and a
 * lookup by example, plus IService methods.
 */
package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.oprationcenter.model.SysLogger;

import java.util.Map;

/**
 * 日志 服务类
 */
public interface ISysLoggerService extends IService<SysLogger> {

    PageResult<SysLogger> findList(Map<String, Object> params);

    SysLogger findByObject(SysLogger sysLogger);
}

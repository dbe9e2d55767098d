/*
 * Read-only access to log entries under /syslogger: a paged list and a lookup by example, both
 * delegated to the log service.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.model.PageResult;
import com.dramenia.oprationcenter.model.SysLogger;
import com.dramenia.oprationcenter.service.ISysLoggerService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 日志
 */
@RestController
@RequestMapping("syslogger")
public class SysLoggerController {

    @Autowired
    private ISysLoggerService sysLoggerService;

    /**
     * Every query parameter, including any paging keys, is forwarded as one map.
     */
    @GetMapping
    public PageResult<SysLogger> findList(@RequestParam Map<String, Object> params) {
        return sysLoggerService.findList(params);
    }

    /**
     * The example SysLogger is bound from query parameters, and it has only the inherited
     * SuperModel fields to match on.
     */
    @GetMapping("findByObject")
    public SysLogger findByObject(SysLogger sysLogger) {
        return sysLoggerService.findByObject(sysLogger);
    }
}

/*
 * Handles feedback under /sysfeedback: saving with the current user, paged listing, lookup by
 * example and enable toggling, each delegated to the feedback service.
 */
package com.dramenia.oprationcenter.controller;

import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.SysFeedback;
import com.dramenia.oprationcenter.service.ISysFeedbackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 反馈
 */
@RestController
@RequestMapping("sysfeedback")
public class SysFeedbackController {

    @Autowired
    private ISysFeedbackService sysFeedbackService;

    /**
     * On success the response data is the same SysFeedback instance that was passed to the
     * service, so values the service set on it are returned; on failure only a fixed message is
     * sent.
     */
    @PostMapping("saveOrUpdateStr")
    public ResultBody saveOrUpdateStr(@RequestBody SysFeedback sysFeedback, @LoginUser SysUser sysUser) {
        return sysFeedbackService.saveOrUpdateStr(sysFeedback, sysUser) ? ResultBody.ok().data(sysFeedback) : ResultBody.failed("保存失败");
    }

    @GetMapping
    public PageResult<SysFeedback> findList(@RequestParam Map<String, Object> params) {
        return sysFeedbackService.findList(params);
    }

    /**
     * Query parameters, not a body, populate the example object for the lookup.
     */
    @GetMapping("findByObject")
    public SysFeedback findByObject(SysFeedback sysFeedback) {
        return sysFeedbackService.findByObject(sysFeedback);
    }

    /**
     * Body keys arrive untyped in a map; the service interprets them.
     */
    @PostMapping("updateEnabled")
    public ResultBody updateEnabled(@RequestBody Map<String, Object> params) {
        return sysFeedbackService.updateEnabled(params);
    }
}

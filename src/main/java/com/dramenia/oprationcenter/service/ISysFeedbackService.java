/*
 * Feedback service contract: paged listing, lookup by example, enable toggling and user-aware
 * saving, beyond IService CRUD.
 */
package com.dramenia.oprationcenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.oprationcenter.model.SysFeedback;

import java.util.Map;

/**
 * 反馈 服务类
 */
public interface ISysFeedbackService extends IService<SysFeedback> {

    PageResult<SysFeedback> findList(Map<String, Object> params);

    SysFeedback findByObject(SysFeedback sysFeedback);

    /**
     * The controller returns this ResultBody unchanged, so its code and message reach the client.
     */
    ResultBody updateEnabled(Map<String, Object> params);

    //新增或修改反馈
    boolean saveOrUpdateStr(SysFeedback sysFeedback, SysUser sysUser);
}

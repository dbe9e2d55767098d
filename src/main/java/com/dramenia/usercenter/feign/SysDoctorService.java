package com.dramenia.usercenter.feign;

import com.dramenia.common.model.ResultBody;
import com.dramenia.ribbon.config.FeignHttpInterceptorConfig;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 医生相关（usercenter-server）
 */
@FeignClient(value = "usercenter-server", configuration = FeignHttpInterceptorConfig.class, decode404 = true)
public interface SysDoctorService {

    //按条件查询医生列表
    @PostMapping(value = "/sysdoctor/getListByMap")
    ResultBody getListByMap(@RequestBody Map<String, Object> params);
}

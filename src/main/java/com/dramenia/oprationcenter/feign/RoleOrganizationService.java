package com.dramenia.oprationcenter.feign;

import com.dramenia.common.model.SysRole;
import com.dramenia.oprationcenter.feign.fallback.RoleOrganizationServiceFallbackFactory;
import com.dramenia.ribbon.config.FeignHttpInterceptorConfig;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 角色、组织关联相关
 */
@FeignClient(value = "usercenter-server",
        configuration = FeignHttpInterceptorConfig.class, fallbackFactory = RoleOrganizationServiceFallbackFactory.class,
        decode404 = true)
public interface RoleOrganizationService {
    //查询角色关联组织
    @PostMapping(value = "/sysroleorganization/getRoleOrg")
    Map<String, Object> getRoleOrgMap(List<SysRole> roles);

}

/*
 * Supplies the RoleOrganizationService replacement for failed usercenter-server calls. Unlike the
 * other fallbacks, it returns a plain map instead of a ResultBody, so callers cannot tell failure
 * apart by a status flag.
 */
package com.dramenia.oprationcenter.feign.fallback;

import com.dramenia.common.model.SysRole;
import com.dramenia.oprationcenter.feign.RoleOrganizationService;

import feign.hystrix.FallbackFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 角色、组织关联相关
 *
 */
@Component
public class RoleOrganizationServiceFallbackFactory implements FallbackFactory<RoleOrganizationService> {
    private static final Logger log = LoggerFactory.getLogger(RoleOrganizationServiceFallbackFactory.class);

    @Override
    public RoleOrganizationService create(Throwable throwable) {
        return new RoleOrganizationService() {
            @Override
            public Map<String, Object> getRoleOrgMap(List<SysRole> list) {
                Map<String, Object> map = new HashMap<>();
                // On failure the map holds one key, "id", mapped to null. HashMap allows the null
                // value, so the map is not empty but get("id") returns null.
                map.put("id", null);
                return map;
            }
        };
    }

}

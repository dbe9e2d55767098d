/*
 * Builds a SysUser for each controller parameter marked @LoginUser, reading the user id, role ids
 * and organization ids from request headers. supportsParameter decides which parameters reach
 * resolveArgument, and ids turns each comma-separated header into a list of wrapper objects.
 */
package com.dramenia.common.resolver;

import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.constant.CommonConstant;
import com.dramenia.common.model.SysOrganization;
import com.dramenia.common.model.SysRole;
import com.dramenia.common.model.SysUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 登录用户参数解析（替身）：登录服务不在本项目中，这里只按网关写入的请求头
 * （用户id、角色id列表、组织id列表）组装 @LoginUser 的 SysUser，不做任何认证。
 */
public class LoginUserArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Both the annotation and the exact type SysUser are required; a subclass or any other
        // type carrying @LoginUser is not resolved here.
        return parameter.hasParameterAnnotation(LoginUser.class) && parameter.getParameterType().equals(SysUser.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        SysUser sysUser = new SysUser();
        String userId = webRequest.getHeader(CommonConstant.USER_ID_HEADER);
        // A missing or empty header gives a null id; a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        sysUser.setId(userId == null || userId.isEmpty() ? null : Long.valueOf(userId));
        sysUser.setRoles(ids(webRequest.getHeader(CommonConstant.ROLE_IDS_HEADER), SysRole::new));
        sysUser.setOrganizations(ids(webRequest.getHeader(CommonConstant.ORG_IDS_HEADER), SysOrganization::new));
        return sysUser;
    }

    private static <T> List<T> ids(String header, Function<Long, T> creator) {
        List<T> list = new ArrayList<>();
        if (header != null) {
            // For " 3,,4 " the parts " 3", "" and "4 " become ids 3 and 4 with the blank skipped;
            // a null header yields an empty list, never null.
            for (String id : header.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(creator.apply(Long.valueOf(id.trim())));
                }
            }
        }
        return list;
    }
}

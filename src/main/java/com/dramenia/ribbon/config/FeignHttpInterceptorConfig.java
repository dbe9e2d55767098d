/*
 * Defines a Feign RequestInterceptor bean that copies each header named in
 * CommonConstant.USER_HEADERS from the current servlet request onto the outgoing Feign request.
 * Feign clients pick it up through their configuration attribute.
 */
package com.dramenia.ribbon.config;

import com.dramenia.common.constant.CommonConstant;

import feign.RequestInterceptor;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.annotation.Bean;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Feign 拦截器配置：把当前请求中的登录用户请求头传给被调用的服务
 */
public class FeignHttpInterceptorConfig {

    @Bean
    public RequestInterceptor httpFeignInterceptor() {
        return template -> {
            ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
            // RequestContextHolder returns null when no request is bound to the calling thread,
            // and the request then goes out without user headers.
            if (attributes != null) {
                HttpServletRequest request = attributes.getRequest();
                for (String header : CommonConstant.USER_HEADERS) {
                    String value = request.getHeader(header);
                    // Headers missing from the incoming request are skipped rather than sent
                    // empty.
                    if (value != null) {
                        template.header(header, value);
                    }
                }
            }
        };
    }
}

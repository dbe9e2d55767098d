/*
 * Starts the service, enables Feign clients in two packages and mapper scanning, and registers
 * pagination, a RabbitMQ exchange and the @LoginUser resolver. Implementing WebMvcConfigurer makes
 * Spring MVC call addArgumentResolvers during setup.
 */
package com.dramenia.oprationcenter;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.dramenia.common.resolver.LoginUserArgumentResolver;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 运营中心启动类
 */
@SpringBootApplication
@EnableFeignClients(basePackages = {"com.dramenia.oprationcenter.feign", "com.dramenia.usercenter.feign"})
@MapperScan("com.dramenia.oprationcenter.mapper")
public class OprationCenterApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(OprationCenterApplication.class, args);
    }

    /**
     * 分页插件：Mapper 方法带 Page 参数时分页并统计总数
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The database type fixes the dialect the pagination step uses to write page SQL, so it
        // must match the actual database.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * 扣费消息发往 BI 的交换机
     */
    @Bean
    public DirectExchange biCenterExchange() {
        // A direct exchange routes a message only to queues bound with exactly its routing key;
        // senders must publish to the name BICenter.
        return new DirectExchange("BICenter");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // Spring consults custom resolvers before its catch-all model binding, so @LoginUser
        // SysUser parameters come from headers rather than from request parameters.
        resolvers.add(new LoginUserArgumentResolver());
    }
}

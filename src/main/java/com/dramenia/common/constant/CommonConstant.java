/*
 * Shared constants for the free registration contract, the system creator id and the gateway's
 * user headers.
 */
package com.dramenia.common.constant;

/**
 * 公共常量
 */
public interface CommonConstant {

    /**
     * 注册用户赠送的产品（sys_product 表的 id）
     */
    Long REG_USER_PRODUCT_ID = 1L;

    /**
     * 注册用户免费合同的天数
     */
    int REG_USER_CONTRACT_DAY = 365;

    /**
     * 自动创建数据的用户id
     */
    Long CREATE_USER_ID = 0L;

    /**
     * 网关写入的登录用户请求头：用户id、角色id列表、组织id列表（逗号分隔）
     */
    String USER_ID_HEADER = "x-user-id";

    String ROLE_IDS_HEADER = "x-role-ids";

    String ORG_IDS_HEADER = "x-org-ids";

    /**
     * Lists the three user header names together, in the same order as the fields above.
     */
    String[] USER_HEADERS = {USER_ID_HEADER, ROLE_IDS_HEADER, ORG_IDS_HEADER};
}

/*
 * Current user as LoginUserArgumentResolver assembles it: an id plus role and organization lists.
 */
package com.dramenia.common.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 登录用户
 */
@Data
public class SysUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private List<SysRole> roles;

    private List<SysOrganization> organizations;
}

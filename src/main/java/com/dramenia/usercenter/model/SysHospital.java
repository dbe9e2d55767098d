/*
 * Serializable holder for a hospital's logo path.
 */
package com.dramenia.usercenter.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 医院
 */
@Data
public class SysHospital implements Serializable {

    private static final long serialVersionUID = 1L;

    private String hospitalLogo;
}

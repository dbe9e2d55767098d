/*
 * Serializable holder for a doctor's name alone, with no id field.
 */
package com.dramenia.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 医生
 */
@Data
public class SysDoctor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String doctorName;
}

package com.dramenia.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.dramenia.db.mapper.SuperMapper;

/**
 * Service 实现父类
 */
public class SuperServiceImpl<M extends SuperMapper<T>, T> extends ServiceImpl<M, T> {
}

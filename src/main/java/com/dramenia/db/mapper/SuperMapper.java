package com.dramenia.db.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Mapper 父类
 */
public interface SuperMapper<T> extends BaseMapper<T> {
}

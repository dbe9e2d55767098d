package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.DataNeed;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 资料需求表 数据库访问层
*
*/
public interface DataNeedMapper extends SuperMapper<DataNeed> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<DataNeed> page
    * @param params 搜索条件参数
    * @return List<DataNeed>
    */
    List<DataNeed> findList(Page<DataNeed> page, @Param("p") Map<String, Object> params);

    //结构需求层次列表
    List<DataNeed> findHList(@Param("p") Map<String, Object> filterMap  );

    /**
    * 自定义查询，根据给定的参数精确查找
    *
    * @param DataNeed DataNeed
    * @return DataNeed
    */
    DataNeed findByObject(@Param("p") DataNeed DataNeed);

}

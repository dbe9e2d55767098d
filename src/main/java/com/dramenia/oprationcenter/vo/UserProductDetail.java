/*
 * Holds two ProductOrderJoinDetail lists, with Lombok generating accessors, constructors, equals
 * and hashCode.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class UserProductDetail extends Model<UserProductDetail> {
    private static final long serialVersionUID = 1L;

    List<ProductOrderJoinDetail> productOrderJoinDetailListShare;

    List<ProductOrderJoinDetail> productOrderJoinDetailsListDep;
}

package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.util.List;

/**
 * Carries two lists of ProductOrderJoinDetail, the Share list and the Dep list; the constructor
 * and setters keep the given references without copying.
 */
public class UserProductDetail extends Model<UserProductDetail> {
    private static final long serialVersionUID = 1L;

    public List<ProductOrderJoinDetail> getProductOrderJoinDetailListShare() {
        return this.productOrderJoinDetailListShare;
    }

    public List<ProductOrderJoinDetail> getProductOrderJoinDetailsListDep() {
        return this.productOrderJoinDetailsListDep;
    }

    public void setProductOrderJoinDetailListShare(List<ProductOrderJoinDetail> productOrderJoinDetailListShare) {
        this.productOrderJoinDetailListShare = productOrderJoinDetailListShare;
    }

    public void setProductOrderJoinDetailsListDep(List<ProductOrderJoinDetail> productOrderJoinDetailsListDep) {
        this.productOrderJoinDetailsListDep = productOrderJoinDetailsListDep;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserProductDetail)) return false;
        UserProductDetail other = (UserProductDetail) o;
        // The canEqual check keeps equals symmetric when a subclass overrides it: a subclass that
        // refuses this type also makes this side return false.
        if (!other.canEqual(this)) return false;
        Object this$productOrderJoinDetailListShare = getProductOrderJoinDetailListShare(), other$productOrderJoinDetailListShare = other.getProductOrderJoinDetailListShare();
        // Lists match per element and in order; a null list equals only another null list.
        if ((this$productOrderJoinDetailListShare == null) ? (other$productOrderJoinDetailListShare != null) : !this$productOrderJoinDetailListShare.equals(other$productOrderJoinDetailListShare))
            return false;
        Object this$productOrderJoinDetailsListDep = getProductOrderJoinDetailsListDep(), other$productOrderJoinDetailsListDep = other.getProductOrderJoinDetailsListDep();
        return !((this$productOrderJoinDetailsListDep == null) ? (other$productOrderJoinDetailsListDep != null) : !this$productOrderJoinDetailsListDep.equals(other$productOrderJoinDetailsListDep));
    }

    protected boolean canEqual(Object other) {
        return other instanceof UserProductDetail;
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; with both lists null:
     * (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $productOrderJoinDetailListShare = getProductOrderJoinDetailListShare();
        // 43 stands for a null list, so null and an empty list hash differently.
        result = result * 59 + (($productOrderJoinDetailListShare == null) ? 43 : $productOrderJoinDetailListShare.hashCode());
        Object $productOrderJoinDetailsListDep = getProductOrderJoinDetailsListDep();
        result = result * 59 + (($productOrderJoinDetailsListDep == null) ? 43 : $productOrderJoinDetailsListDep.hashCode());
        return result;
    }

    public String toString() {
        return "UserProductDetail(productOrderJoinDetailListShare=" + getProductOrderJoinDetailListShare() +
                ", productOrderJoinDetailsListDep=" + getProductOrderJoinDetailsListDep() + ")";
    }

    List<ProductOrderJoinDetail> productOrderJoinDetailListShare;

    List<ProductOrderJoinDetail> productOrderJoinDetailsListDep;

    public UserProductDetail(List<ProductOrderJoinDetail> productOrderJoinDetailListShare, List<ProductOrderJoinDetail> productOrderJoinDetailsListDep) {
        this.productOrderJoinDetailListShare = productOrderJoinDetailListShare;
        this.productOrderJoinDetailsListDep = productOrderJoinDetailsListDep;
    }

    public UserProductDetail() {
    }
}

package com.cytavio.paipaizu.http.model.base;

/**
 * 认证状态文字，下标为认证标记（0未通过，1未提交，2已提交，3审核中，4已通过）
 */
public class DefStatusText {

    /**
     * Indexed by flag, so flag 3 gives 审核中; any index outside 0 to 4 throws.
     */
    public static String[] custInfoAudtText = {"未通过", "未提交", "已提交", "审核中", "已通过"};
}

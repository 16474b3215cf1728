// Stand-in for the app's backend server (not available): the reference data the replacement serves
// (banks and their card-number prefixes, a small province/city/district tree, system resources,
// pull-down choices of the base-info form, resource pages and plain generated pictures).
package com.cytavio.paipaizu.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class BackendCatalog {

    private BackendCatalog() {
    }

    // ---- banks ----

    /** Version of the bank list (getBankInfo answers the list only to a client holding an older one). */
    static final long BANK_LIST_VER = 1L;

    static final class Bank {
        final long id;
        final String name;

        Bank(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** One card-number prefix: bank, card type (1 debit, 2 credit), length, whether binding is allowed. */
    static final class CardBin {
        final String prefix;
        final Bank bank;
        final int type;
        final int length;
        final boolean support;

        CardBin(String prefix, Bank bank, int type, int length, boolean support) {
            this.prefix = prefix;
            this.bank = bank;
            this.type = type;
            this.length = length;
            this.support = support;
        }
    }

    static final List<Bank> BANKS = Arrays.asList(
            new Bank(1, "中国工商银行"),
            new Bank(2, "中国建设银行"),
            new Bank(3, "中国农业银行"),
            new Bank(4, "中国银行"),
            new Bank(5, "招商银行"));

    static final List<CardBin> BINS = Arrays.asList(
            new CardBin("622202", BANKS.get(0), 1, 19, true),
            new CardBin("621700", BANKS.get(1), 1, 19, true),
            new CardBin("622848", BANKS.get(2), 1, 19, true),
            new CardBin("621661", BANKS.get(3), 1, 19, true),
            new CardBin("622588", BANKS.get(4), 1, 16, true),
            new CardBin("622575", BANKS.get(4), 2, 16, false));

    /** The prefix entry a card number (digits only) starts with, or null. */
    static CardBin binOf(String digits) {
        for (CardBin b : BINS) {
            if (digits.startsWith(b.prefix)) {
                return b;
            }
        }
        return null;
    }

    static String cardTypeText(int type) {
        return type == 2 ? "信用卡" : "储蓄卡";
    }

    static String bankLogo(long bankId) {
        return "bank_" + bankId + ".png";
    }

    /** Luhn check digit test. */
    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    // ---- region tree ----

    static final long REGION_VER = 1L;

    private static final String[][] REGIONS = {
            // id, parentId, name
            {"110000", "0", "北京市"},
            {"110100", "110000", "北京市"},
            {"110101", "110100", "东城区"},
            {"110105", "110100", "朝阳区"},
            {"110108", "110100", "海淀区"},
            {"310000", "0", "上海市"},
            {"310100", "310000", "上海市"},
            {"310101", "310100", "黄浦区"},
            {"310115", "310100", "浦东新区"},
            {"440000", "0", "广东省"},
            {"440100", "440000", "广州市"},
            {"440104", "440100", "越秀区"},
            {"440106", "440100", "天河区"},
            {"440300", "440000", "深圳市"},
            {"440304", "440300", "福田区"},
            {"440305", "440300", "南山区"},
    };

    /** Children of parentId, down to maxLevel (1 province, 2 city, 3 district). */
    static List<Map<String, Object>> regionChildren(String parentId, int level, int maxLevel) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (level > maxLevel) {
            return out;
        }
        int order = 1;
        for (String[] r : REGIONS) {
            if (r[1].equals(parentId)) {
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("id", Long.valueOf(r[0]));
                node.put("name", r[2]);
                node.put("invalid", Boolean.FALSE);
                node.put("parentId", Long.valueOf(r[1]));
                node.put("level", level);
                node.put("orderId", order++);
                node.put("children", regionChildren(r[0], level + 1, maxLevel));
                out.add(node);
            }
        }
        return out;
    }

    // ---- system resources ----

    static final String RES_VER = "1";

    /** {category, code, title, content}; "3000" pages link to res/<code>.html, "1003"/"1005" are banners. */
    private static final String[][] RESOURCES = {
            {"1003", "100301", "首页", "home_top"},
            {"1005", "100501", "新用户专享", "home_bottom_1"},
            {"1005", "100502", "极速审核", "home_bottom_2"},
            {"3000", "300001", "当前订单", "查看您当前的申请订单与审核进度。"},
            {"3000", "300006", "还款账单", "查看您的还款计划与账单。"},
            {"3000", "300008", "注册协议", "注册即表示您同意本平台的用户注册协议。"},
            {"3000", "300009", "资料审核", "您的资料已提交，正在审核中。"},
            {"3000", "300010", "帮助中心", "常见问题与使用帮助。"},
            {"3000", "300011", "意见反馈", "欢迎提出您的意见与建议。"},
            {"3000", "300012", "用户协议", "使用本平台服务的用户协议。"},
            {"4000", "400001", "实名认证", "请填写本人真实姓名与身份证号码，信息仅用于身份核验。"},
            {"4000", "400003", "联系人", "请填写真实有效的联系人信息。"},
            {"4000", "400005", "银行卡", "请绑定本人名下的储蓄卡，用于收款与还款。"},
            {"5000", "500001", "客服微信", "paipaizu_kefu"},
    };

    /** SysResource.resources: one entry per category with its resourceList. */
    static List<Map<String, Object>> resources(String baseUrl) {
        Map<String, Map<String, Object>> byCategory = new LinkedHashMap<>();
        long id = 1;
        int order = 1;
        for (String[] r : RESOURCES) {
            Map<String, Object> cat = byCategory.get(r[0]);
            if (cat == null) {
                cat = new LinkedHashMap<>();
                cat.put("resourceCategory", r[0]);
                cat.put("resourceList", new ArrayList<Map<String, Object>>());
                byCategory.put(r[0], cat);
                order = 1;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", id++);
            d.put("resourceCode", r[1]);
            d.put("title", r[2]);
            if (r[0].equals("1003") || r[0].equals("1005")) {
                d.put("imgUrl", baseUrl + "img/" + r[3] + ".png");
                d.put("linkUrl", baseUrl + "res/300010.html");
            } else {
                d.put("content", r[3]);
                if (r[0].equals("3000")) {
                    d.put("linkUrl", baseUrl + "res/" + r[1] + ".html");
                }
            }
            d.put("orderId", order++);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) cat.get("resourceList");
            list.add(d);
        }
        return new ArrayList<>(byCategory.values());
    }

    /** The HTML of a "3000xx" resource page, or null. */
    static String resourcePage(String code) {
        for (String[] r : RESOURCES) {
            if (r[0].equals("3000") && r[1].equals(code)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r[2]
                        + "</title></head><body><h1>" + r[2] + "</h1><p>" + r[3] + "</p></body></html>";
            }
        }
        return null;
    }

    // ---- base-info pull-down choices (ApplyWill) ----

    static Map<String, Object> applyWill() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("marriage", will("未婚", "未婚", "已婚", "离异", "丧偶"));
        m.put("periods", will("3期", "3期", "6期", "9期", "12期"));
        m.put("comPayrollDate", will("10日", "1日", "5日", "10日", "15日", "20日", "25日"));
        m.put("education", will("本科", "初中及以下", "高中/中专", "大专", "本科", "硕士及以上"));
        m.put("salarys", will("3000-5000元", "3000元以下", "3000-5000元", "5000-8000元", "8000元以上"));
        return m;
    }

    private static Map<String, Object> will(String def, String... items) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("defaultText", def);
        w.put("list", Arrays.asList(items));
        return w;
    }

    // ---- pictures ----

    /** A small solid-colour PNG (colour taken from the name). */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        Color c = new Color(64 + ((h >>> 16) & 0x7f), 64 + ((h >>> 8) & 0x7f), 64 + (h & 0x7f));
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

package app.vision.com.zbb.activity.login;

import app.vision.com.zbb.activity.register.RegisterBrandStep2Activity;

/**
 * 品牌商注册第二步（新流程）：与 RegisterBrandStep2Activity 同一表单（法人、证件号、执照号、四张图片、门店地址），
 * 由 RegisterBrandStep1NewActivity、AuditingFailNewActivity 和“我的”页的商家切换打开，
 * extras 相同：type（1 新注册，2 审核失败后修改）与 NewLoginResult（NewLoginServiceResult.DataBean）。
 */
public class RegisterBrandStep2NewActivity extends RegisterBrandStep2Activity {
}

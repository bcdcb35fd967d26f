/*
 * Declares one inject overload per screen, 25 activities and 3 fragments, and each overload fills
 * that screen's presenter. ActivityComponentImpl implements every overload by passing the screen
 * to its members injector, which reads a memoized presenter binding. A screen calls the overload
 * for its own type once it holds a built component, and callers never see the providers behind it.
 */
package com.dallavan.jktandroid.di.component;

import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivity;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealFragment;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivity;
import com.dallavan.jktandroid.ui.course.CourseActivity;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageActivity;
import com.dallavan.jktandroid.ui.label.LabelActivity;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoActivity;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsActivity;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileActivity;
import com.dallavan.jktandroid.ui.organization.OrganizationActivity;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentFragment;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.ui.profit.ProfitActivity;
import com.dallavan.jktandroid.ui.question.QuestionActivity;
import com.dallavan.jktandroid.ui.record.RecordActivity;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep4Fragment;
import com.dallavan.jktandroid.ui.reply.ReplyActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.dallavan.jktandroid.ui.setticket.SetTicketActivity;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.ui.splash.SplashActivity;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;

/**
 * The inject methods one screen's component offers; ActivityComponentImpl implements them.
 */
public interface ActivityComponent {
    /**
     * Java picks the overload from the argument's compile-time type, so pass the screen typed as
     * its own class; a subclass typed as its parent would get the parent's overload.
     */
    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(ProfitActivity profitActivity);

    void inject(TransationDetailsActivity transationDetailsActivity);

    void inject(SettingActivity settingActivity);

    void inject(BankCardActivity bankCardActivity);

    void inject(AddBankCardActivity addBankCardActivity);

    void inject(TicketActivity ticketActivity);

    void inject(QuestionActivity questionActivity);

    void inject(SendBroadCastActivity sendBroadCastActivity);

    void inject(RecordActivity recordActivity);

    void inject(SubmitSuccessActivity submitSuccessActivity);

    void inject(SetTicketActivity setTicketActivity);

    void inject(SetTicketMoneyActivity setTicketMoneyActivity);

    /**
     * One of three fragment overloads, with AlreadyDealFragment and RegisterStep4Fragment, and
     * each of the three has its own presenter binding.
     */
    void inject(PendingTreatmentFragment pendingTreatmentFragment);

    void inject(AlreadyDealFragment alreadyDealFragment);

    void inject(LabelActivity labelActivity);

    void inject(OrganizationActivity organizationActivity);

    void inject(ModifyInsActivity modifyInsActivity);

    void inject(ReplyActivity replyActivity);

    void inject(PreviewActivity previewActivity);

    void inject(ModifyUserMobileActivity modifyUserMobileActivity);

    void inject(SplashActivity splashActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(CourseActivity courseActivity);

    /**
     * Register fragments other than RegisterStep4Fragment have no overload, so passing one does
     * not compile unless it extends a listed type.
     */
    void inject(RegisterStep4Fragment registerStep4Fragment);

    void inject(DefaultImageActivity defaultImageActivity);

    /**
     * Adding an overload here makes ActivityComponentImpl fail to compile until it implements that
     * overload too.
     */
    void inject(ModifyInfoActivity modifyInfoActivity);
}

/*
 * Supplies one activity's objects to Dagger. The module is built around a single Activity and
 * hands that object out both as a plain Activity and as a Context qualified with @ActivityContext.
 * Every other method maps a screen's presenter interface, typed by its view interface, onto a
 * concrete implementation class that Dagger builds and passes in. No method here creates an
 * object: each returns what it stores or receives, so a presenter's own dependencies are resolved
 * wherever Dagger resolves its implementation class. The module has to be constructed with the
 * activity before a component using it can serve any of these bindings.
 */
package com.dallavan.jktandroid.di.providers;

import android.app.Activity;
import android.content.Context;

import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpPresenter;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpView;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpView;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardPresenter;
import com.dallavan.jktandroid.ui.course.CourseMvpPresenter;
import com.dallavan.jktandroid.ui.course.CourseView;
import com.dallavan.jktandroid.ui.course.CoursePresenterImpl;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenter;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageView;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenterImpl;
import com.dallavan.jktandroid.ui.label.LabelPresenter;
import com.dallavan.jktandroid.ui.label.LabelView;
import com.dallavan.jktandroid.ui.label.LabelPresenterImpl;
import com.dallavan.jktandroid.ui.login.LoginPresenter;
import com.dallavan.jktandroid.ui.login.LoginView;
import com.dallavan.jktandroid.ui.login.LoginPresenterImpl;
import com.dallavan.jktandroid.ui.main.MainPresenter;
import com.dallavan.jktandroid.ui.main.MainView;
import com.dallavan.jktandroid.ui.main.MainPresenterImpl;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenterContract;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoView;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpView;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsPresenter;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenter;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileView;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenterImpl;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenter;
import com.dallavan.jktandroid.ui.organization.OrganizationView;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenterImpl;
import com.dallavan.jktandroid.ui.preview.PreviewPresenter;
import com.dallavan.jktandroid.ui.preview.PreviewView;
import com.dallavan.jktandroid.ui.preview.PreviewPresenterImpl;
import com.dallavan.jktandroid.ui.profit.ProfitPresenter;
import com.dallavan.jktandroid.ui.profit.ProfitView;
import com.dallavan.jktandroid.ui.profit.ProfitPresenterImpl;
import com.dallavan.jktandroid.ui.question.QuestionPresenter;
import com.dallavan.jktandroid.ui.question.QuestionView;
import com.dallavan.jktandroid.ui.question.QuestionPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenter;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealView;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenter;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentView;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenterImpl;
import com.dallavan.jktandroid.ui.record.RecordPresenter;
import com.dallavan.jktandroid.ui.record.RecordView;
import com.dallavan.jktandroid.ui.record.RecordPresenterImpl;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenter;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepView;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenterImpl;
import com.dallavan.jktandroid.ui.reply.ReplyPresenter;
import com.dallavan.jktandroid.ui.reply.ReplyView;
import com.dallavan.jktandroid.ui.reply.ReplyPresenterImpl;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenter;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastView;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenterImpl;
import com.dallavan.jktandroid.ui.setting.SettingPresenter;
import com.dallavan.jktandroid.ui.setting.SettingView;
import com.dallavan.jktandroid.ui.setting.SettingPresenterImpl;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenter;
import com.dallavan.jktandroid.ui.setticket.SetTicketView;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenterImpl;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpPresenter;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpView;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyPresenter;
import com.dallavan.jktandroid.ui.splash.SplashMvpPresenter;
import com.dallavan.jktandroid.ui.splash.SplashMvpView;
import com.dallavan.jktandroid.ui.splash.SplashPresenter;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpPresenter;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpView;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessPresenter;
import com.dallavan.jktandroid.ui.ticket.TicketPresenter;
import com.dallavan.jktandroid.ui.ticket.TicketView;
import com.dallavan.jktandroid.ui.ticket.TicketPresenterImpl;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenter;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsView;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenterImpl;
import com.dallavan.jktandroid.ui.webview.WebViewPresenter;
import com.dallavan.jktandroid.ui.webview.WebViewView;
import com.dallavan.jktandroid.ui.webview.WebViewPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    /**
     * Set only in the constructor and returned unchanged by both activity providers, so the module
     * keeps the activity reachable for as long as the module itself is reachable.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @Provides
    Context provideActivityContext() {
        return activity;
    }

    /**
     * This binding has neither a qualifier nor a scope, but it returns the stored field, so every
     * request gets the same activity object.
     */
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Each presenter provider binds an interface, with its view type as the type argument, to the
     * implementation Dagger injects as the parameter. A caller must ask for exactly
     * LoginPresenter<LoginView>, because Dagger matches the full generic type and a different view
     * argument finds no binding.
     */
    @Provides
    @PerActivity
    LoginPresenter<LoginView> provideLoginPresenter(LoginPresenterImpl<LoginView> presenter) {
        // Returning the parameter unchanged only widens its static type. Dagger still needs a
        // binding for the implementation class itself, for example an @Inject constructor, or the
        // graph fails to build.
        return presenter;
    }

    @Provides
    @PerActivity
    MainPresenter<MainView> provideMainPresenter(MainPresenterImpl<MainView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ProfitPresenter<ProfitView> provideProfitPresenter(ProfitPresenterImpl<ProfitView> presenter) {
        return presenter;
    }

    /**
     * The spelling Transation runs through the package, both types and this signature. The binding
     * key is the type, so a rename has to change all of them together.
     */
    @Provides
    @PerActivity
    TransationDetailsPresenter<TransationDetailsView> provideTransationDetailsPresenter(TransationDetailsPresenterImpl<TransationDetailsView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SettingPresenter<SettingView> provideSettingPresenter(SettingPresenterImpl<SettingView> presenter) {
        return presenter;
    }

    /**
     * Here the interface carries the Mvp naming and the implementation has no Impl suffix, unlike
     * the login and main bindings above. Check each method signature rather than a name pattern
     * when adding or changing a presenter binding.
     */
    @Provides
    @PerActivity
    BankCardMvpPresenter<BankCardMvpView> provideBankCardPresenter(BankCardPresenter<BankCardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    AddBankCardMvpPresenter<AddBankCardMvpView> provideAddBankCardPresenter(AddBankCardPresenter<AddBankCardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    TicketPresenter<TicketView> provideTicketPresenter(TicketPresenterImpl<TicketView> presenter) {
        return presenter;
    }

    /**
     * This is the question screen's own presenter. The presenters of its fragment packages are
     * bound separately further down, under different keys.
     */
    @Provides
    @PerActivity
    QuestionPresenter<QuestionView> provideQuestionPresenter(QuestionPresenterImpl<QuestionView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RecordPresenter<RecordView> provideRecordPresenter(RecordPresenterImpl<RecordView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SendBroadcastPresenter<SendBroadcastView> provideSendBroadcastPresenter(SendBroadcastPresenterImpl<SendBroadcastView> presenter) {
        return presenter;
    }

    /**
     * The package is spelled submitsucess while the types say SubmitSuccess. Imports and this
     * signature must use the package spelling as it stands.
     */
    @Provides
    @PerActivity
    SubmitSuccessMvpPresenter<SubmitSuccessMvpView> provideSubmitSuccessPresenter(SubmitSuccessPresenter<SubmitSuccessMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SetTicketPresenter<SetTicketView> provideSetTicketPresenter(SetTicketPresenterImpl<SetTicketView> presenter) {
        return presenter;
    }

    /**
     * This is a separate key from SetTicketPresenter<SetTicketView> above, so the two screens
     * receive different presenter objects even though their names overlap.
     */
    @Provides
    @PerActivity
    SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView> provideSetTicketMoneyPresenter(SetTicketMoneyPresenter<SetTicketMoneyMvpView> presenter) {
        return presenter;
    }

    /**
     * This presenter and the pending one below come from the question screen's fragment packages,
     * yet they are bound in this activity-level module. A fragment therefore obtains them from
     * whichever component installs this module.
     */
    @Provides
    @PerActivity
    AlreadyDealPresenter<AlreadyDealView> provideAlreadyDealPresenter(AlreadyDealPresenterImpl<AlreadyDealView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PendingTreatmentPresenter<PendingTreatmentView> providePendingTreatmentPresenter(PendingTreatmentPresenterImpl<PendingTreatmentView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    OrganizationPresenter<OrganizationView> provideOrganizationPresenter(OrganizationPresenterImpl<OrganizationView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    LabelPresenter<LabelView> provideLabelPresenter(LabelPresenterImpl<LabelView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ModifyInsMvpPresenter<ModifyInsMvpView> provideModifyInsPresenter(ModifyInsPresenter<ModifyInsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ReplyPresenter<ReplyView> provideReplyPresenter(ReplyPresenterImpl<ReplyView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PreviewPresenter<PreviewView> providePreviewPresenter(PreviewPresenterImpl<PreviewView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ModifyUserMobilePresenter<ModifyUserMobileView> provideModifyUserMobilePresenter(ModifyUserMobilePresenterImpl<ModifyUserMobileView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    WebViewPresenter<WebViewView> provideWebViewPresenter(WebViewPresenterImpl<WebViewView> presenter) {
        return presenter;
    }

    /**
     * The interface here uses the Mvp prefix while the view and implementation use the Impl
     * convention. The exact key to inject is CourseMvpPresenter<CourseView>.
     */
    @Provides
    @PerActivity
    CourseMvpPresenter<CourseView> provideCoursePresenter(CoursePresenterImpl<CourseView> presenter) {
        return presenter;
    }

    /**
     * This is another fragment-package presenter, from the register screen, that is served through
     * this activity module.
     */
    @Provides
    @PerActivity
    RegisterStepPresenter<RegisterStepView> provideRegisterStepPresenter(RegisterStepPresenterImpl<RegisterStepView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    DefaultImagePresenter<DefaultImageView> provideDefaultImagePresenter(DefaultImagePresenterImpl<DefaultImageView> presenter) {
        return presenter;
    }

    /**
     * ModifyInfoPresenterContract is the interface, and the unsuffixed ModifyInfoPresenter is the
     * implementation. That is the reverse of the Impl naming used by most bindings here, so inject
     * the Contract type.
     */
    @Provides
    @PerActivity
    ModifyInfoPresenterContract<ModifyInfoView> provideModifyInfoPresenter(ModifyInfoPresenter<ModifyInfoView> presenter) {
        return presenter;
    }

}

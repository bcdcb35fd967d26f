/*
 * Builds the presenters for 28 screens, 25 activities and 3 fragments, and writes each one into
 * its screen. A caller gets a builder from builder(), sets the ActivityModule and the parent
 * ApplicationComponent, then calls build, which checks both and runs the constructor. Each inject
 * overload passes the screen to its members injector. That injector reads a DoubleCheck wrapper,
 * which on first use asks a module Provide factory, which in turn asks a presenter factory. The
 * Context and DataManager providers are the only state the chains share, while memoized presenters
 * live per component and per screen type.
 */
package com.dallavan.jktandroid.di.component;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.providers.ActivityModule;
import com.dallavan.jktandroid.di.providers.ContextFactory;
import com.dallavan.jktandroid.di.providers.ProvideAddBankCardPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideAlreadyDealPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideBankCardPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideCoursePresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideDefaultImagePresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideLabelPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideLoginPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideMainPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideModifyInfoPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideModifyInsPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideModifyUserMobilePresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideOrganizationPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvidePendingTreatmentPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvidePreviewPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideProfitPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideQuestionPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideRecordPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideRegisterStepPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideReplyPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSendBroadcastPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSetTicketMoneyPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSetTicketPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSettingPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSplashPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideSubmitSuccessPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideTicketPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideTransationDetailsPresenterFactory;
import com.dallavan.jktandroid.di.providers.ProvideWebViewPresenterFactory;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivity;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivityMembersInjector;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpPresenter;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpView;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardPresenter;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardPresenterFactory;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivity;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivityMembersInjector;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpView;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardPresenter_Factory;
import com.dallavan.jktandroid.ui.course.CourseActivity;
import com.dallavan.jktandroid.ui.course.CourseActivityMembersInjector;
import com.dallavan.jktandroid.ui.course.CourseMvpPresenter;
import com.dallavan.jktandroid.ui.course.CoursePresenterImpl;
import com.dallavan.jktandroid.ui.course.CoursePresenterImpl_Factory;
import com.dallavan.jktandroid.ui.course.CourseView;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageActivity;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageActivityMembersInjector;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenter;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenterImpl;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenter_Factory;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageView;
import com.dallavan.jktandroid.ui.label.LabelActivity;
import com.dallavan.jktandroid.ui.label.LabelActivityMembersInjector;
import com.dallavan.jktandroid.ui.label.LabelPresenter;
import com.dallavan.jktandroid.ui.label.LabelPresenterImpl;
import com.dallavan.jktandroid.ui.label.LabelPresenter_Factory;
import com.dallavan.jktandroid.ui.label.LabelView;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.login.LoginActivityMembersInjector;
import com.dallavan.jktandroid.ui.login.LoginPresenter;
import com.dallavan.jktandroid.ui.login.LoginPresenterImpl;
import com.dallavan.jktandroid.ui.login.LoginPresenterFactory;
import com.dallavan.jktandroid.ui.login.LoginView;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.main.MainActivityMembersInjector;
import com.dallavan.jktandroid.ui.main.MainPresenter;
import com.dallavan.jktandroid.ui.main.MainPresenterImpl;
import com.dallavan.jktandroid.ui.main.MainPresenter_Factory;
import com.dallavan.jktandroid.ui.main.MainView;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoActivity;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoActivity_MembersInjector;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenter;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenterContract;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenter_Factory;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoView;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsActivity;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsActivityMembersInjector;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpView;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsPresenter_Factory;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileActivity;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileActivityMembersInjector;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenter;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenterFactory;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenterImpl;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileView;
import com.dallavan.jktandroid.ui.organization.OrganizationActivity;
import com.dallavan.jktandroid.ui.organization.OrganizationActivityMembersInjector;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenter;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenterFactory;
import com.dallavan.jktandroid.ui.organization.OrganizationPresenterImpl;
import com.dallavan.jktandroid.ui.organization.OrganizationView;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.ui.preview.PreviewActivityMembersInjector;
import com.dallavan.jktandroid.ui.preview.PreviewPresenter;
import com.dallavan.jktandroid.ui.preview.PreviewPresenterImpl;
import com.dallavan.jktandroid.ui.preview.PreviewPresenterImpl_Factory;
import com.dallavan.jktandroid.ui.preview.PreviewView;
import com.dallavan.jktandroid.ui.profit.ProfitActivity;
import com.dallavan.jktandroid.ui.profit.ProfitActivity_MembersInjector;
import com.dallavan.jktandroid.ui.profit.ProfitPresenter;
import com.dallavan.jktandroid.ui.profit.ProfitPresenterImpl;
import com.dallavan.jktandroid.ui.profit.ProfitPresenter_Factory;
import com.dallavan.jktandroid.ui.profit.ProfitView;
import com.dallavan.jktandroid.ui.question.QuestionActivity;
import com.dallavan.jktandroid.ui.question.QuestionActivityMembersInjector;
import com.dallavan.jktandroid.ui.question.QuestionPresenter;
import com.dallavan.jktandroid.ui.question.QuestionPresenterImpl;
import com.dallavan.jktandroid.ui.question.QuestionPresenterImpl_Factory;
import com.dallavan.jktandroid.ui.question.QuestionView;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealFragment;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealFragmentMembersInjector;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenter;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealView;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyPresenterFactory;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingPresenterFactory;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentFragment;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentFragmentMembersInjector;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenter;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentView;
import com.dallavan.jktandroid.ui.record.RecordActivity;
import com.dallavan.jktandroid.ui.record.RecordActivityMembersInjector;
import com.dallavan.jktandroid.ui.record.RecordPresenter;
import com.dallavan.jktandroid.ui.record.RecordPresenterImpl;
import com.dallavan.jktandroid.ui.record.RecordPresenter_Factory;
import com.dallavan.jktandroid.ui.record.RecordView;
import com.dallavan.jktandroid.ui.register.fragment.FragmentMembersInjector;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep4Fragment;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenter;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenterImpl;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenter_Factory;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepView;
import com.dallavan.jktandroid.ui.reply.ReplyActivity;
import com.dallavan.jktandroid.ui.reply.ReplyActivityMembersInjector;
import com.dallavan.jktandroid.ui.reply.ReplyPresenter;
import com.dallavan.jktandroid.ui.reply.ReplyPresenterImpl;
import com.dallavan.jktandroid.ui.reply.ReplyPresenterFactory;
import com.dallavan.jktandroid.ui.reply.ReplyView;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivityMembersInjector;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenter;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenterImpl;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenter_Factory;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastView;
import com.dallavan.jktandroid.ui.setticket.SetTicketActivity;
import com.dallavan.jktandroid.ui.setticket.SetTicketActivity_MembersInjector;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenter;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenterImpl;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenter_Factory;
import com.dallavan.jktandroid.ui.setticket.SetTicketView;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyActivity;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyActivity_MembersInjector;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpPresenter;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpView;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyPresenter;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyPresenter_Factory;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivityMembersInjector;
import com.dallavan.jktandroid.ui.setting.SettingPresenter;
import com.dallavan.jktandroid.ui.setting.SettingPresenterFactory;
import com.dallavan.jktandroid.ui.setting.SettingPresenterImpl;
import com.dallavan.jktandroid.ui.setting.SettingView;
import com.dallavan.jktandroid.ui.splash.SplashActivity;
import com.dallavan.jktandroid.ui.splash.SplashActivity_MembersInjector;
import com.dallavan.jktandroid.ui.splash.SplashMvpPresenter;
import com.dallavan.jktandroid.ui.splash.SplashMvpView;
import com.dallavan.jktandroid.ui.splash.SplashPresenter;
import com.dallavan.jktandroid.ui.splash.SplashPresenter_Factory;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessActivity;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessActivity_MembersInjector;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpPresenter;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpView;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessPresenter;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessPresenter_Factory;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivityMembersInjector;
import com.dallavan.jktandroid.ui.ticket.TicketPresenter;
import com.dallavan.jktandroid.ui.ticket.TicketPresenterImpl;
import com.dallavan.jktandroid.ui.ticket.TicketPresenterImpl_Factory;
import com.dallavan.jktandroid.ui.ticket.TicketView;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivityMembersInjector;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenter;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenterFactory;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenterImpl;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsView;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivityMembersInjector;
import com.dallavan.jktandroid.ui.webview.WebViewPresenter;
import com.dallavan.jktandroid.ui.webview.WebViewPresenterImpl;
import com.dallavan.jktandroid.ui.webview.WebViewPresenterImpl_Factory;
import com.dallavan.jktandroid.ui.webview.WebViewView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the screen layer. For every screen it builds one presenter binding and hands it
 * to that screen's members injector. All providers are created once, in initialize, so a component
 * can inject as soon as build returns. Every presenter is built from the same two inputs, a
 * Context and a DataManager, and from nothing else.
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Built from the ActivityModule. Every presenter factory below receives this same provider, so
     * all presenters made by one component see the Context it yields.
     */
    private Provider<Context> contextProvider;
    /**
     * Pulls the DataManager from the ApplicationComponent on every get. It is not memoized here,
     * so each new presenter asks the parent component again.
     */
    private Provider<DataManager> dataManagerProvider;
    /**
     * Each screen has three fields in the same shape. The first provides the concrete presenter.
     * The second exposes it through the presenter interface the screen depends on. The third is
     * the members injector that writes that binding into the screen. Keep the generic view type
     * identical across the three, or the assignments in initialize stop compiling.
     */
    private Provider<LoginPresenterImpl<LoginView>> loginPresenterProvider;
    /**
     * Interface binding for login, filled through DoubleCheck in initialize. Only
     * loginActivityInjector reads it, so the concrete provider above is reached only through this
     * wrapper.
     */
    private Provider<LoginPresenter<LoginView>> loginPresenterBindingProvider;
    /**
     * Read by inject(LoginActivity) alone. Like every field here it is not final, but nothing
     * after initialize assigns it again.
     */
    private MembersInjector<LoginActivity> loginActivityInjector;
    /**
     * Main uses the Impl naming: MainPresenterImpl is the concrete type and MainPresenter is the
     * interface the screen receives.
     */
    private Provider<MainPresenterImpl<MainView>> mainPresenterProvider;
    private Provider<MainPresenter<MainView>> mainPresenterBindingProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<ProfitPresenterImpl<ProfitView>> profitPresenterProvider;
    private Provider<ProfitPresenter<ProfitView>> profitPresenterBindingProvider;
    private MembersInjector<ProfitActivity> profitActivityInjector;
    private Provider<TransationDetailsPresenterImpl<TransationDetailsView>> transationDetailsPresenterProvider;
    private Provider<TransationDetailsPresenter<TransationDetailsView>> transationDetailsPresenterBindingProvider;
    private MembersInjector<TransationDetailsActivity> transationDetailsActivityInjector;
    private Provider<SettingPresenterImpl<SettingView>> settingPresenterProvider;
    private Provider<SettingPresenter<SettingView>> settingPresenterBindingProvider;
    private MembersInjector<SettingActivity> settingActivityInjector;
    /**
     * Bank card reverses that naming: BankCardPresenter is the concrete type and
     * BankCardMvpPresenter the interface, with BankCardMvpView as the view.
     */
    private Provider<BankCardPresenter<BankCardMvpView>> bankCardPresenterProvider;
    private Provider<BankCardMvpPresenter<BankCardMvpView>> bankCardPresenterBindingProvider;
    private MembersInjector<BankCardActivity> bankCardActivityInjector;
    /**
     * Same naming as bank card: AddBankCardPresenter is concrete and AddBankCardMvpPresenter is
     * the interface.
     */
    private Provider<AddBankCardPresenter<AddBankCardMvpView>> addBankCardPresenterProvider;
    private Provider<AddBankCardMvpPresenter<AddBankCardMvpView>> addBankCardPresenterBindingProvider;
    private MembersInjector<AddBankCardActivity> addBankCardActivityInjector;
    private Provider<TicketPresenterImpl<TicketView>> ticketPresenterProvider;
    private Provider<TicketPresenter<TicketView>> ticketPresenterBindingProvider;
    private MembersInjector<TicketActivity> ticketActivityInjector;
    private Provider<QuestionPresenterImpl<QuestionView>> questionPresenterProvider;
    private Provider<QuestionPresenter<QuestionView>> questionPresenterBindingProvider;
    private MembersInjector<QuestionActivity> questionActivityInjector;
    /**
     * These field names spell SendBroadCast, like the activity, while the presenter and view types
     * spell SendBroadcast; search for both spellings when editing.
     */
    private Provider<SendBroadcastPresenterImpl<SendBroadcastView>> sendBroadCastPresenterProvider;
    private Provider<SendBroadcastPresenter<SendBroadcastView>> sendBroadCastPresenterBindingProvider;
    private MembersInjector<SendBroadCastActivity> sendBroadCastActivityInjector;
    private Provider<RecordPresenterImpl<RecordView>> recordPresenterProvider;
    private Provider<RecordPresenter<RecordView>> recordPresenterBindingProvider;
    private MembersInjector<RecordActivity> recordActivityInjector;
    /**
     * Concrete SubmitSuccessPresenter behind the interface SubmitSuccessMvpPresenter, with
     * SubmitSuccessMvpView as the view type.
     */
    private Provider<SubmitSuccessPresenter<SubmitSuccessMvpView>> submitSuccessPresenterProvider;
    private Provider<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> submitSuccessPresenterBindingProvider;
    private MembersInjector<SubmitSuccessActivity> submitSuccessActivityInjector;
    private Provider<SetTicketPresenterImpl<SetTicketView>> setTicketPresenterProvider;
    private Provider<SetTicketPresenter<SetTicketView>> setTicketPresenterBindingProvider;
    private MembersInjector<SetTicketActivity> setTicketActivityInjector;
    /**
     * Set ticket money uses the Mvp naming, unlike set ticket just above, which uses the Impl
     * naming.
     */
    private Provider<SetTicketMoneyPresenter<SetTicketMoneyMvpView>> setTicketMoneyPresenterProvider;
    private Provider<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> setTicketMoneyPresenterBindingProvider;
    private MembersInjector<SetTicketMoneyActivity> setTicketMoneyActivityInjector;
    /**
     * First of the fragment chains; this injector field is typed for PendingTreatmentFragment
     * rather than an activity.
     */
    private Provider<PendingTreatmentPresenterImpl<PendingTreatmentView>> pendingTreatmentPresenterProvider;
    private Provider<PendingTreatmentPresenter<PendingTreatmentView>> pendingTreatmentPresenterBindingProvider;
    private MembersInjector<PendingTreatmentFragment> pendingTreatmentFragmentInjector;
    /**
     * The already-dealt chain is separate from the pending one, so the two fragment types never
     * receive the same presenter object.
     */
    private Provider<AlreadyDealPresenterImpl<AlreadyDealView>> alreadyDealPresenterProvider;
    private Provider<AlreadyDealPresenter<AlreadyDealView>> alreadyDealPresenterBindingProvider;
    private MembersInjector<AlreadyDealFragment> alreadyDealFragmentInjector;
    /**
     * The label presenter provider is declared here, but its binding provider and injector are
     * declared further down. Declaration order has no effect; only the order of assignments in
     * initialize matters.
     */
    private Provider<LabelPresenterImpl<LabelView>> labelPresenterProvider;
    /**
     * These fields carry the 4 from RegisterStep4Fragment, while the presenter, view and factory
     * types are named RegisterStep with no number.
     */
    private Provider<RegisterStepPresenterImpl<RegisterStepView>> registerStep4PresenterProvider;
    private Provider<RegisterStepPresenter<RegisterStepView>> registerStep4PresenterBindingProvider;
    private MembersInjector<RegisterStep4Fragment> registerStep4FragmentInjector;
    private Provider<DefaultImagePresenterImpl<DefaultImageView>> defaultImagePresenterProvider;
    private Provider<DefaultImagePresenter<DefaultImageView>> defaultImagePresenterBindingProvider;
    private MembersInjector<DefaultImageActivity> defaultImageActivityInjector;
    /**
     * Modify info pairs the concrete ModifyInfoPresenter with the interface
     * ModifyInfoPresenterContract, neither an Mvp nor an Impl name.
     */
    private Provider<ModifyInfoPresenter<ModifyInfoView>> modifyInfoPresenterProvider;
    private Provider<ModifyInfoPresenterContract<ModifyInfoView>> modifyInfoPresenterBindingProvider;
    private MembersInjector<ModifyInfoActivity> modifyInfoActivityInjector;
    private Provider<LabelPresenter<LabelView>> labelPresenterBindingProvider;
    private MembersInjector<LabelActivity> labelActivityInjector;
    private Provider<OrganizationPresenterImpl<OrganizationView>> organizationPresenterProvider;
    private Provider<OrganizationPresenter<OrganizationView>> organizationPresenterBindingProvider;
    private MembersInjector<OrganizationActivity> organizationActivityInjector;
    /**
     * Concrete ModifyInsPresenter behind the interface ModifyInsMvpPresenter, with
     * ModifyInsMvpView as the view.
     */
    private Provider<ModifyInsPresenter<ModifyInsMvpView>> modifyInsPresenterProvider;
    private Provider<ModifyInsMvpPresenter<ModifyInsMvpView>> modifyInsPresenterBindingProvider;
    private MembersInjector<ModifyInsActivity> modifyInsActivityInjector;
    private Provider<ReplyPresenterImpl<ReplyView>> replyPresenterProvider;
    private Provider<ReplyPresenter<ReplyView>> replyPresenterBindingProvider;
    private MembersInjector<ReplyActivity> replyActivityInjector;
    private Provider<PreviewPresenterImpl<PreviewView>> previewPresenterProvider;
    private Provider<PreviewPresenter<PreviewView>> previewPresenterBindingProvider;
    private MembersInjector<PreviewActivity> previewActivityInjector;
    private Provider<ModifyUserMobilePresenterImpl<ModifyUserMobileView>> modifyUserMobilePresenterProvider;
    private Provider<ModifyUserMobilePresenter<ModifyUserMobileView>> modifyUserMobilePresenterBindingProvider;
    private MembersInjector<ModifyUserMobileActivity> modifyUserMobileActivityInjector;
    /**
     * Concrete SplashPresenter behind SplashMvpPresenter, with SplashMvpView as the view type.
     */
    private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;
    private Provider<SplashMvpPresenter<SplashMvpView>> splashPresenterBindingProvider;
    private MembersInjector<SplashActivity> splashActivityInjector;
    private Provider<WebViewPresenterImpl<WebViewView>> webViewPresenterProvider;
    private Provider<WebViewPresenter<WebViewView>> webViewPresenterBindingProvider;
    private MembersInjector<WebViewActivity> webViewActivityInjector;
    /**
     * Course mixes both styles: concrete CoursePresenterImpl, interface CourseMvpPresenter, and
     * view CourseView.
     */
    private Provider<CoursePresenterImpl<CourseView>> coursePresenterProvider;
    private Provider<CourseMvpPresenter<CourseView>> coursePresenterBindingProvider;
    private MembersInjector<CourseActivity> courseActivityInjector;

    /**
     * Reachable only through ActivityComponentBuilder.build, which has already rejected a missing
     * module or parent component. The builder passed here is therefore never null.
     */
    private ActivityComponentImpl(ActivityComponentBuilder builder) {
        // Checked only when the runtime has assertions enabled. With them off this line does
        // nothing, and the guarantee comes from build alone.
        assert builder != null;
        // initialize is private and called only from here, so providers are wired once per
        // component and are never rewired afterwards.
        this.initialize(builder);
    }

    /**
     * Entry point for creating a component. Set both the module and the parent component before
     * calling build.
     */
    public static ActivityComponentBuilder builder() {
        // Each call returns an empty builder that shares nothing with other builders, so separate
        // callers cannot affect each other's inputs.
        return new ActivityComponentBuilder();
    }

    /**
     * Wires every provider exactly once. Each create call receives the value its argument fields
     * hold at that moment. So contextProvider and dataManagerProvider must be assigned first, and
     * each concrete presenter provider must be assigned before the line that wraps it. Moving a
     * line above the one that assigns its input would hand null to that factory. All reads of the
     * builder happen inside this method, so changing the builder after build does not affect this
     * component.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        // The same module instance is also passed to every Provide factory below, so the Context
        // and the interface bindings come from one module.
        this.contextProvider = ContextFactory.create(builder.activityModule);
        // Adapts the parent component's DataManager into a Provider, so the presenter factories
        // can take it like any other dependency.
        this.dataManagerProvider = new Factory<DataManager>() {
            // Captured once when this provider is built; the builder's field is not read again
            // afterwards.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            // Runs when a presenter factory builds a presenter. Each concrete provider is read
            // only through its DoubleCheck wrapper, so this is reached when a screen type's
            // presenter is first built, not again for later screens of that type on this
            // component.
            @Override
            public DataManager get() {
                // A null DataManager from the parent fails here with a NullPointerException
                // carrying this message. The failure surfaces when a presenter is created, rather
                // than later inside the presenter.
                return Preconditions.checkNotNull(this.applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter itself gets no injected members, hence the no-op injector; it is built
        // only from the Context and DataManager providers. This provider is unscoped and would
        // make a new presenter on every call.
        this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // DoubleCheck keeps the first value it gets, so within one component every get returns the
        // same presenter. The wrapped factory is asked at most once for this screen. Two
        // LoginActivity instances injected by the same component therefore share one presenter.
        // The wrapper is thread-safe, so concurrent first calls still yield a single instance.
        this.loginPresenterBindingProvider = DoubleCheck.provider(ProvideLoginPresenterFactory.create(builder.activityModule, this.loginPresenterProvider));
        // The injector reads the memoized binding, not the concrete provider. The screen thus
        // always receives the interface-typed, shared presenter.
        this.loginActivityInjector = LoginActivityMembersInjector.create(this.loginPresenterBindingProvider);
        // From here on each screen repeats the three steps used for login; only the factory
        // classes, generic types and field names change.
        this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // Example: the first inject(MainActivity a) makes this wrapper call
        // ProvideMainPresenterFactory, which reads mainPresenterProvider once and yields presenter
        // P; a later inject(MainActivity b) on the same component gets P back, and no second
        // presenter is built.
        this.mainPresenterBindingProvider = DoubleCheck.provider(ProvideMainPresenterFactory.create(builder.activityModule, this.mainPresenterProvider));
        // Main's injector receives only the memoized binding; mainPresenterProvider itself is
        // never handed to an injector.
        this.mainActivityInjector = MainActivityMembersInjector.create(this.mainPresenterBindingProvider);
        // ProfitPresenter_Factory and LoginPresenterFactory show the two naming styles for
        // presenter factories; both take the no-op injector, the Context provider and the
        // DataManager provider, in that order.
        this.profitPresenterProvider = ProfitPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.profitPresenterBindingProvider = DoubleCheck.provider(ProvideProfitPresenterFactory.create(builder.activityModule, this.profitPresenterProvider));
        this.profitActivityInjector = ProfitActivity_MembersInjector.create(this.profitPresenterBindingProvider);
        // TransationDetailsPresenterFactory comes from the screen's own package, not di.providers,
        // and builds the concrete TransationDetailsPresenterImpl.
        this.transationDetailsPresenterProvider = TransationDetailsPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // ProvideTransationDetailsPresenterFactory, from di.providers, turns that concrete
        // provider into the interface binding, and DoubleCheck then memoizes it.
        this.transationDetailsPresenterBindingProvider = DoubleCheck.provider(ProvideTransationDetailsPresenterFactory.create(builder.activityModule, this.transationDetailsPresenterProvider));
        this.transationDetailsActivityInjector = TransationDetailsActivityMembersInjector.create(this.transationDetailsPresenterBindingProvider);
        this.settingPresenterProvider = SettingPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.settingPresenterBindingProvider = DoubleCheck.provider(ProvideSettingPresenterFactory.create(builder.activityModule, this.settingPresenterProvider));
        this.settingActivityInjector = SettingActivityMembersInjector.create(this.settingPresenterBindingProvider);
        // Builds BankCardPresenter, the concrete type; the next line exposes it as
        // BankCardMvpPresenter.
        this.bankCardPresenterProvider = BankCardPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.bankCardPresenterBindingProvider = DoubleCheck.provider(ProvideBankCardPresenterFactory.create(builder.activityModule, this.bankCardPresenterProvider));
        // The bank card injector is handed a Provider of BankCardMvpPresenter<BankCardMvpView>, so
        // it is never given BankCardPresenter directly.
        this.bankCardActivityInjector = BankCardActivityMembersInjector.create(this.bankCardPresenterBindingProvider);
        // AddBankCardPresenterFactory, from ui.addbankcard, builds the concrete presenter, while
        // ProvideAddBankCardPresenterFactory, from di.providers, maps it to the interface; the two
        // are easy to confuse by name.
        this.addBankCardPresenterProvider = AddBankCardPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.addBankCardPresenterBindingProvider = DoubleCheck.provider(ProvideAddBankCardPresenterFactory.create(builder.activityModule, this.addBankCardPresenterProvider));
        this.addBankCardActivityInjector = AddBankCardActivityMembersInjector.create(this.addBankCardPresenterBindingProvider);
        // Ticket's factory is named after TicketPresenterImpl with the _Factory suffix, the same
        // style used for question, preview, web view and course.
        this.ticketPresenterProvider = TicketPresenterImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.ticketPresenterBindingProvider = DoubleCheck.provider(ProvideTicketPresenterFactory.create(builder.activityModule, this.ticketPresenterProvider));
        this.ticketActivityInjector = TicketActivityMembersInjector.create(this.ticketPresenterBindingProvider);
        this.questionPresenterProvider = QuestionPresenterImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.questionPresenterBindingProvider = DoubleCheck.provider(ProvideQuestionPresenterFactory.create(builder.activityModule, this.questionPresenterProvider));
        this.questionActivityInjector = QuestionActivityMembersInjector.create(this.questionPresenterBindingProvider);
        // SendBroadcastPresenter_Factory is named after the interface, yet this field requires it
        // to give a Provider of SendBroadcastPresenterImpl<SendBroadcastView>; main, profit,
        // record, label and default image follow the same pattern.
        this.sendBroadCastPresenterProvider = SendBroadcastPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.sendBroadCastPresenterBindingProvider = DoubleCheck.provider(ProvideSendBroadcastPresenterFactory.create(builder.activityModule, this.sendBroadCastPresenterProvider));
        this.sendBroadCastActivityInjector = SendBroadCastActivityMembersInjector.create(this.sendBroadCastPresenterBindingProvider);
        // Record follows the same pattern: RecordPresenter_Factory feeds a field typed for
        // RecordPresenterImpl.
        this.recordPresenterProvider = RecordPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.recordPresenterBindingProvider = DoubleCheck.provider(ProvideRecordPresenterFactory.create(builder.activityModule, this.recordPresenterProvider));
        this.recordActivityInjector = RecordActivityMembersInjector.create(this.recordPresenterBindingProvider);
        // Submit success builds SubmitSuccessPresenter and binds it as SubmitSuccessMvpPresenter,
        // the same shape as bank card.
        this.submitSuccessPresenterProvider = SubmitSuccessPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.submitSuccessPresenterBindingProvider = DoubleCheck.provider(ProvideSubmitSuccessPresenterFactory.create(builder.activityModule, this.submitSuccessPresenterProvider));
        this.submitSuccessActivityInjector = SubmitSuccessActivity_MembersInjector.create(this.submitSuccessPresenterBindingProvider);
        // Set ticket and set ticket money each get their own chain and presenter; besides the
        // Context and DataManager providers, nothing is shared between the two screens.
        this.setTicketPresenterProvider = SetTicketPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.setTicketPresenterBindingProvider = DoubleCheck.provider(ProvideSetTicketPresenterFactory.create(builder.activityModule, this.setTicketPresenterProvider));
        this.setTicketActivityInjector = SetTicketActivity_MembersInjector.create(this.setTicketPresenterBindingProvider);
        this.setTicketMoneyPresenterProvider = SetTicketMoneyPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.setTicketMoneyPresenterBindingProvider = DoubleCheck.provider(ProvideSetTicketMoneyPresenterFactory.create(builder.activityModule, this.setTicketMoneyPresenterProvider));
        // SetTicketMoneyActivity_MembersInjector has an underscore, as do the injectors for
        // profit, submit success, set ticket, splash and modify info; the other injectors have
        // none.
        this.setTicketMoneyActivityInjector = SetTicketMoneyActivity_MembersInjector.create(this.setTicketMoneyPresenterBindingProvider);
        // Fragment screens are wired the same way as activities. Their injectors serve the inject
        // overloads that take a fragment.
        this.pendingTreatmentPresenterProvider = PendingPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // Memoized per component like the activity bindings, so a fragment injected by a fresh
        // component gets a fresh presenter.
        this.pendingTreatmentPresenterBindingProvider = DoubleCheck.provider(ProvidePendingTreatmentPresenterFactory.create(builder.activityModule, this.pendingTreatmentPresenterProvider));
        this.pendingTreatmentFragmentInjector = PendingTreatmentFragmentMembersInjector.create(this.pendingTreatmentPresenterBindingProvider);
        // The already-dealt fragment's factory is AlreadyPresenterFactory, yet the field type
        // requires it to yield AlreadyDealPresenterImpl<AlreadyDealView>.
        this.alreadyDealPresenterProvider = AlreadyPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.alreadyDealPresenterBindingProvider = DoubleCheck.provider(ProvideAlreadyDealPresenterFactory.create(builder.activityModule, this.alreadyDealPresenterProvider));
        this.alreadyDealFragmentInjector = AlreadyDealFragmentMembersInjector.create(this.alreadyDealPresenterBindingProvider);
        // Label is wired here, well before modify info, even though its binding and injector
        // fields are declared after modify info's.
        this.labelPresenterProvider = LabelPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.labelPresenterBindingProvider = DoubleCheck.provider(ProvideLabelPresenterFactory.create(builder.activityModule, this.labelPresenterProvider));
        this.labelActivityInjector = LabelActivityMembersInjector.create(this.labelPresenterBindingProvider);
        // OrganizationPresenterFactory builds OrganizationPresenterImpl, and
        // ProvideOrganizationPresenterFactory on the next line binds it as OrganizationPresenter.
        this.organizationPresenterProvider = OrganizationPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.organizationPresenterBindingProvider = DoubleCheck.provider(ProvideOrganizationPresenterFactory.create(builder.activityModule, this.organizationPresenterProvider));
        this.organizationActivityInjector = OrganizationActivityMembersInjector.create(this.organizationPresenterBindingProvider);
        // ModifyInsPresenter_Factory builds the concrete ModifyInsPresenter, which the next line
        // exposes as ModifyInsMvpPresenter.
        this.modifyInsPresenterProvider = ModifyInsPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.modifyInsPresenterBindingProvider = DoubleCheck.provider(ProvideModifyInsPresenterFactory.create(builder.activityModule, this.modifyInsPresenterProvider));
        this.modifyInsActivityInjector = ModifyInsActivityMembersInjector.create(this.modifyInsPresenterBindingProvider);
        // ReplyPresenterFactory, from ui.reply, builds ReplyPresenterImpl; the Provide factory
        // binds it as ReplyPresenter.
        this.replyPresenterProvider = ReplyPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.replyPresenterBindingProvider = DoubleCheck.provider(ProvideReplyPresenterFactory.create(builder.activityModule, this.replyPresenterProvider));
        this.replyActivityInjector = ReplyActivityMembersInjector.create(this.replyPresenterBindingProvider);
        // PreviewPresenterImpl_Factory builds PreviewPresenterImpl, exposed through
        // PreviewPresenter<PreviewView>.
        this.previewPresenterProvider = PreviewPresenterImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.previewPresenterBindingProvider = DoubleCheck.provider(ProvidePreviewPresenterFactory.create(builder.activityModule, this.previewPresenterProvider));
        this.previewActivityInjector = PreviewActivityMembersInjector.create(this.previewPresenterBindingProvider);
        // ModifyUserMobilePresenterFactory lives in ui.modifyusermobile and the Provide factory of
        // nearly the same name lives in di.providers, so check the package when editing either
        // one.
        this.modifyUserMobilePresenterProvider = ModifyUserMobilePresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.modifyUserMobilePresenterBindingProvider = DoubleCheck.provider(ProvideModifyUserMobilePresenterFactory.create(builder.activityModule, this.modifyUserMobilePresenterProvider));
        this.modifyUserMobileActivityInjector = ModifyUserMobileActivityMembersInjector.create(this.modifyUserMobilePresenterBindingProvider);
        // SplashPresenter_Factory builds the concrete SplashPresenter, which the next line binds
        // as SplashMvpPresenter.
        this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.splashPresenterBindingProvider = DoubleCheck.provider(ProvideSplashPresenterFactory.create(builder.activityModule, this.splashPresenterProvider));
        this.splashActivityInjector = SplashActivity_MembersInjector.create(this.splashPresenterBindingProvider);
        // WebViewPresenterImpl_Factory builds WebViewPresenterImpl, exposed through
        // WebViewPresenter<WebViewView>.
        this.webViewPresenterProvider = WebViewPresenterImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.webViewPresenterBindingProvider = DoubleCheck.provider(ProvideWebViewPresenterFactory.create(builder.activityModule, this.webViewPresenterProvider));
        this.webViewActivityInjector = WebViewActivityMembersInjector.create(this.webViewPresenterBindingProvider);
        // CoursePresenterImpl_Factory builds CoursePresenterImpl, which the next line binds as
        // CourseMvpPresenter<CourseView>.
        this.coursePresenterProvider = CoursePresenterImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.coursePresenterBindingProvider = DoubleCheck.provider(ProvideCoursePresenterFactory.create(builder.activityModule, this.coursePresenterProvider));
        this.courseActivityInjector = CourseActivityMembersInjector.create(this.coursePresenterBindingProvider);
        // This fragment's injector is FragmentMembersInjector rather than a name derived from the
        // fragment. It still takes the register-step binding created on the line above.
        this.registerStep4PresenterProvider = RegisterStepPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // This binding is typed RegisterStepPresenter<RegisterStepView>, the type
        // FragmentMembersInjector is handed here.
        this.registerStep4PresenterBindingProvider = DoubleCheck.provider(ProvideRegisterStepPresenterFactory.create(builder.activityModule, this.registerStep4PresenterProvider));
        this.registerStep4FragmentInjector = FragmentMembersInjector.create(this.registerStep4PresenterBindingProvider);
        // DefaultImagePresenter_Factory is named after the interface DefaultImagePresenter, yet it
        // fills a field typed for the concrete DefaultImagePresenterImpl.
        this.defaultImagePresenterProvider = DefaultImagePresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        this.defaultImagePresenterBindingProvider = DoubleCheck.provider(ProvideDefaultImagePresenterFactory.create(builder.activityModule, this.defaultImagePresenterProvider));
        this.defaultImageActivityInjector = DefaultImageActivityMembersInjector.create(this.defaultImagePresenterBindingProvider);
        // Adding a screen means adding its three fields, three lines here in the same order, and
        // an inject overload that calls the new injector. A field left unassigned here makes its
        // inject method throw a NullPointerException.
        this.modifyInfoPresenterProvider = ModifyInfoPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.dataManagerProvider);
        // No chain reads another chain's fields, so screen blocks may be reordered, as long as the
        // three lines inside each block stay in order and every block comes after the two shared
        // providers.
        this.modifyInfoPresenterBindingProvider = DoubleCheck.provider(ProvideModifyInfoPresenterFactory.create(builder.activityModule, this.modifyInfoPresenterProvider));
        this.modifyInfoActivityInjector = ModifyInfoActivity_MembersInjector.create(this.modifyInfoPresenterBindingProvider);
    }

    /**
     * Each inject overload writes the memoized presenter into the given screen. Call it before the
     * screen first reads its presenter; until then the field holds whatever the screen's own
     * initializer set. Calling it again on the same instance writes the same presenter, because
     * the binding is memoized.
     */
    @Override
    public void inject(LoginActivity activity) {
        this.loginActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        this.mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ProfitActivity activity) {
        // Writes the ProfitPresenter<ProfitView> binding, which is backed by a single
        // ProfitPresenterImpl per component.
        this.profitActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TransationDetailsActivity activity) {
        // Writes the TransationDetailsPresenter binding, backed by TransationDetailsPresenterImpl
        // with TransationDetailsView as the view.
        this.transationDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        // Writes the SettingPresenter<SettingView> binding; the concrete SettingPresenterImpl is
        // built by SettingPresenterFactory.
        this.settingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BankCardActivity activity) {
        this.bankCardActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddBankCardActivity activity) {
        this.addBankCardActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TicketActivity activity) {
        // Writes the TicketPresenter<TicketView> binding, created on the first get and reused
        // afterwards on this component.
        this.ticketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuestionActivity activity) {
        // Writes the QuestionPresenter<QuestionView> binding; the two question fragments have
        // their own overloads and presenters.
        this.questionActivityInjector.injectMembers(activity);
    }

    /**
     * Same contract as the other overloads despite the one-line layout; the injector was built
     * from the SendBroadcast binding.
     */
    @Override
    public void inject(SendBroadCastActivity activity) { this.sendBroadCastActivityInjector.injectMembers(activity); }

    @Override
    public void inject(RecordActivity activity) {
        // Writes the RecordPresenter<RecordView> binding, backed by RecordPresenterImpl.
        this.recordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SubmitSuccessActivity activity) {
        this.submitSuccessActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SetTicketActivity activity) {
        // Writes the SetTicketPresenter<SetTicketView> binding, which is separate from the one
        // given to SetTicketMoneyActivity.
        this.setTicketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SetTicketMoneyActivity activity) {
        this.setTicketMoneyActivityInjector.injectMembers(activity);
    }

    /**
     * Same contract for fragments. The presenter is shared with every other
     * PendingTreatmentFragment injected by this component.
     */
    @Override
    public void inject(PendingTreatmentFragment fragment) {
        this.pendingTreatmentFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AlreadyDealFragment fragment) {
        // Has its own binding, so it shares nothing with the pending fragment overload, and
        // AlreadyDealFragment instances share one presenter only within this component.
        this.alreadyDealFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LabelActivity activity) {
        // Writes the LabelPresenter<LabelView> binding that initialize assigns before modify
        // info's, whatever the field order.
        this.labelActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrganizationActivity activity) {
        // Writes the OrganizationPresenter<OrganizationView> binding, backed by
        // OrganizationPresenterImpl.
        this.organizationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyInsActivity activity) {
        this.modifyInsActivityInjector.injectMembers(activity);
    }

    /**
     * Writes the ReplyPresenter<ReplyView> binding; the closing brace sits on its own line, but
     * the body is the single injector call.
     */
    @Override
    public void inject(ReplyActivity activity) { this.replyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PreviewActivity activity) {
        // Writes the PreviewPresenter<PreviewView> binding, backed by PreviewPresenterImpl.
        this.previewActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyUserMobileActivity activity) {
        // Writes the ModifyUserMobilePresenter<ModifyUserMobileView> binding, backed by
        // ModifyUserMobilePresenterImpl.
        this.modifyUserMobileActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        this.splashActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
        // Writes the WebViewPresenter<WebViewView> binding, backed by WebViewPresenterImpl.
        this.webViewActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CourseActivity activity) {
        this.courseActivityInjector.injectMembers(activity);
    }

    /**
     * Fragment overload; it uses the register-step injector built near the end of initialize.
     */
    @Override
    public void inject(RegisterStep4Fragment fragment) { this.registerStep4FragmentInjector.injectMembers(fragment); }

    /**
     * Writes the DefaultImagePresenter<DefaultImageView> binding, backed by
     * DefaultImagePresenterImpl.
     */
    @Override
    public void inject(DefaultImageActivity activity) { this.defaultImageActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyInfoActivity activity) {
        // Writes the ModifyInfoPresenterContract<ModifyInfoView> binding, whose concrete type is
        // ModifyInfoPresenter.
        this.modifyInfoActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Both setters reject null, and build refuses to proceed
     * until both are set, so a half-configured component is never constructed.
     */
    public static final class ActivityComponentBuilder {
        /**
         * Null until activityModule is called; build rejects null, and initialize passes this
         * module to ContextFactory and to every Provide factory.
         */
        private ActivityModule activityModule;
        /**
         * Null until appComponent is called; initialize reads it once and keeps it inside the
         * DataManager provider.
         */
        private ApplicationComponent applicationComponent;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private ActivityComponentBuilder() {
        }

        /**
         * Returns the interface type, so callers see only the inject methods. Each call builds a
         * new component with its own memoized presenters. Components built from the same builder
         * therefore do not share presenters.
         */
        public ActivityComponent build() {
            // Checked in this order, so when both inputs are missing the message names
            // ActivityModule.
            if (this.activityModule == null) {
                // getCanonicalName gives the full dotted name, so the message reads
                // "com.dallavan.jktandroid.di.providers.ActivityModule must be set".
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.applicationComponent == null) {
                // ApplicationComponent is in this package, so the message reads
                // "com.dallavan.jktandroid.di.component.ApplicationComponent must be set".
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is passed whole; the component reads its fields only while initialize
            // runs.
            return new ActivityComponentImpl(this);
        }

        /**
         * Throws NullPointerException on null. Calling it again replaces the module for later
         * builds only. Components already built keep the providers made from the earlier module.
         */
        public ActivityComponentBuilder activityModule(ActivityModule module) {
            // A null module throws before the assignment, so any module set earlier on this
            // builder stays in place.
            this.activityModule = Preconditions.checkNotNull(module);
            // Returns the same builder so the setters can be chained before build.
            return this;
        }

        /**
         * Same rules as activityModule: null is rejected at once, and the last value set before build
         * is the one used.
         */
        public ActivityComponentBuilder appComponent(ApplicationComponent dependencies) {
            // The setter is named appComponent although the field is applicationComponent;
            // getDataManager is later called on the value stored here.
            this.applicationComponent = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}

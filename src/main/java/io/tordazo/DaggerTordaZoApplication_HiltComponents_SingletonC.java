/*
 * Builds the app's dependency graph and hands out its parts as nested components, starting from
 * Builder, which produces SingletonCImpl. SingletonCImpl owns the module instances and one cached
 * provider per shared binding: local storage, the network stack, presenters, Realm configuration,
 * the IO dispatcher and two service generators. Child components are created through builder
 * objects that each parent returns, and every child keeps a reference back to the singleton, so
 * the objects it caches are the same in every activity, fragment, service and ViewModel. Service
 * classes, TaskDAO and ViewModels are constructed again on each request. The only ordering rule
 * for callers is that an ApplicationContextModule must be supplied before Builder.build().
 */
package io.tordazo;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;
import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.di.AppModule;
import io.tordazo.di.AppModule_ProvideLocalStorageFactory;
import io.tordazo.di.AppModule_ProvideNetworkConnectivityFactory;
import io.tordazo.di.AuthModule;
import io.tordazo.di.AuthModule_ProvideAuthInteractorFactory;
import io.tordazo.di.AuthModule_ProvideForgotPasswordPresenterFactory;
import io.tordazo.di.DispatcherModule;
import io.tordazo.di.DispatcherModule_ProvideIODispatcherFactory;
import io.tordazo.di.MessagesModule;
import io.tordazo.di.MessagesModule_ProvideMessagesInteractorFactory;
import io.tordazo.di.MessagesModule_ProvideMessagesPresenterFactory;
import io.tordazo.di.NetworkModule;
import io.tordazo.di.NetworkModule_ProvideGsonFactory;
import io.tordazo.di.NetworkModule_ProvideGsonFactoryFactory;
import io.tordazo.di.NetworkModule_ProvideHttpClientFactory;
import io.tordazo.di.NetworkModule_ProvideRestApiFactory;
import io.tordazo.di.NetworkModule_ProvideRetrofitFactory;
import io.tordazo.di.NetworkModule_ProvideRxCallFactoryFactory;
import io.tordazo.di.RealmModule;
import io.tordazo.di.RealmModule_ProvidesRealmConfigFactory;
import io.tordazo.mvp.AuthInteractor;
import io.tordazo.mvp.ForgotPasswordPresenter;
import io.tordazo.mvp.MessagesInteractor;
import io.tordazo.mvp.MessagesPresenter;
import io.tordazo.network.RestApi;
import io.tordazo.persistence.TaskDAO;
import io.tordazo.service.PaymentServiceGenerator;
import io.tordazo.service.admin.AdminService;
import io.tordazo.service.api.TokenBackgroundService;
import io.tordazo.service.api.TokenBackgroundService_MembersInjector;
import io.tordazo.service.auth.AuthService;
import io.tordazo.service.cardshop.CardService;
import io.tordazo.service.challenge.ChallengeService;
import io.tordazo.service.dashboard.NotificationCenterService;
import io.tordazo.service.fixture.FixtureService;
import io.tordazo.service.leaderboard.LeaderboardService;
import io.tordazo.service.leagues.LeaguesService;
import io.tordazo.service.lineup.LineupService;
import io.tordazo.service.notification.FirebasePushNotificationService;
import io.tordazo.service.notification.FirebasePushNotificationService_MembersInjector;
import io.tordazo.service.notification.NotificationService;
import io.tordazo.service.player.PlayerService;
import io.tordazo.service.purchase.PurchaseService;
import io.tordazo.service.purchase.RewardService;
import io.tordazo.service.quest.QuestService;
import io.tordazo.service.task.TaskService;
import io.tordazo.service.transaction.TransactionsService;
import io.tordazo.service.user.UserService;
import io.tordazo.ui.base.AuthorizeDialogBase;
import io.tordazo.ui.base.AuthorizeDialogBase_MembersInjector;
import io.tordazo.ui.component.DeeplinkActivity;
import io.tordazo.ui.component.DeeplinkActivity_MembersInjector;
import io.tordazo.ui.component.authorization.CountryStateSelectionDialog;
import io.tordazo.ui.component.authorization.CountryStateViewModel;
import io.tordazo.ui.component.authorization.CountryStateViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.authorization.CreateAccountActivity;
import io.tordazo.ui.component.authorization.CreateAccountActivity_MembersInjector;
import io.tordazo.ui.component.authorization.CreateTeamActivity;
import io.tordazo.ui.component.authorization.CreateTeamActivity_MembersInjector;
import io.tordazo.ui.component.authorization.CreateTeamViewModel;
import io.tordazo.ui.component.authorization.CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.authorization.CreateUserActivity;
import io.tordazo.ui.component.authorization.CreateUserBaseActivity;
import io.tordazo.ui.component.authorization.CreateUserBaseActivity_MembersInjector;
import io.tordazo.ui.component.authorization.NewPasswordActivity;
import io.tordazo.ui.component.authorization.PasswordViewModel;
import io.tordazo.ui.component.authorization.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.authorization.SignInActivity;
import io.tordazo.ui.component.authorization.SignInBaseActivity;
import io.tordazo.ui.component.authorization.SignInBaseActivity_MembersInjector;
import io.tordazo.ui.component.authorization.SignInViewModel;
import io.tordazo.ui.component.authorization.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.authorization.SignUpViewModel;
import io.tordazo.ui.component.authorization.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.cardshop.BoosterCardFragment;
import io.tordazo.ui.component.cardshop.BoosterCardFragment_MembersInjector;
import io.tordazo.ui.component.cardshop.BuyCardDialog;
import io.tordazo.ui.component.cardshop.BuyCardDialog_MembersInjector;
import io.tordazo.ui.component.cardshop.CardViewModel;
import io.tordazo.ui.component.cardshop.CardViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.cardshop.InventoryFragment;
import io.tordazo.ui.component.cardshop.InventoryFragment_MembersInjector;
import io.tordazo.ui.component.cardshop.RewardsActivity;
import io.tordazo.ui.component.cardshop.RewardsActivity_MembersInjector;
import io.tordazo.ui.component.cardshop.ShopFragment;
import io.tordazo.ui.component.cardshop.ShopFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsActivity;
import io.tordazo.ui.component.challenge.ChallengeDetailsActivity_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsChildActivity;
import io.tordazo.ui.component.challenge.ChallengeDetailsInfoFragment;
import io.tordazo.ui.component.challenge.ChallengeDetailsInfoFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupFragment;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupsViewModel;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupsViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseFragment;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseViewModel;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.ChallengeDetailsTeamFragment;
import io.tordazo.ui.component.challenge.ChallengeDetailsTeamFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineFragment;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineViewModel;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.ChallengeDetailsViewModel;
import io.tordazo.ui.component.challenge.ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity;
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeLobbyFragment;
import io.tordazo.ui.component.challenge.ChallengeLobbyFragment_MembersInjector;
import io.tordazo.ui.component.challenge.ChallengeLobbyViewModel;
import io.tordazo.ui.component.challenge.ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.ChallengeResultDialog;
import io.tordazo.ui.component.challenge.ConfirmChallengeActivity;
import io.tordazo.ui.component.challenge.ConfirmChallengeActivity_MembersInjector;
import io.tordazo.ui.component.challenge.ConfirmChallengeViewModel;
import io.tordazo.ui.component.challenge.ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.CreateChallengeActivity;
import io.tordazo.ui.component.challenge.CreateChallengeActivity_MembersInjector;
import io.tordazo.ui.component.challenge.CreateChallengeViewModel;
import io.tordazo.ui.component.challenge.CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.InviteChallengeActivity;
import io.tordazo.ui.component.challenge.InviteChallengeActivity_MembersInjector;
import io.tordazo.ui.component.challenge.InviteChallengeViewModel;
import io.tordazo.ui.component.challenge.InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.challenge.JoinedChallengeActivity;
import io.tordazo.ui.component.challenge.JoinedChallengeActivity_MembersInjector;
import io.tordazo.ui.component.dashboard.CompetitionDialogFragment;
import io.tordazo.ui.component.dashboard.DashboardFixtureFragment;
import io.tordazo.ui.component.dashboard.DashboardFixtureFragment_MembersInjector;
import io.tordazo.ui.component.dashboard.DashboardFixtureViewModel;
import io.tordazo.ui.component.dashboard.DashboardFixtureViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.dashboard.DashboardFragment;
import io.tordazo.ui.component.dashboard.DashboardFragment_MembersInjector;
import io.tordazo.ui.component.dashboard.DashboardViewModel;
import io.tordazo.ui.component.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.dashboard.LeaguesViewModel;
import io.tordazo.ui.component.dashboard.LeaguesViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel;
import io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.dashboard.quest.QuestPopupActiveCompletedFragment;
import io.tordazo.ui.component.dashboard.quest.QuestPopupActiveCompletedFragment_MembersInjector;
import io.tordazo.ui.component.dashboard.quest.QuestPopupBonusFragment;
import io.tordazo.ui.component.dashboard.quest.QuestPopupBonusFragment_MembersInjector;
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment;
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment_MembersInjector;
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog;
import io.tordazo.ui.component.dashboard.quest.QuestsFragment;
import io.tordazo.ui.component.dashboard.quest.QuestsFragment_MembersInjector;
import io.tordazo.ui.component.kyc.KYCRequirementActivity;
import io.tordazo.ui.component.leaderboard.LeaderboardFragment;
import io.tordazo.ui.component.leaderboard.LeaderboardFragment_MembersInjector;
import io.tordazo.ui.component.leaderboard.LeaderboardViewModel;
import io.tordazo.ui.component.leaderboard.LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.main.TordaZoBaseActivity;
import io.tordazo.ui.component.main.TordaZoBaseActivity_MembersInjector;
import io.tordazo.ui.component.main.TordaZoBaseViewModel;
import io.tordazo.ui.component.main.TordaZoBaseViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.main.TordaZoViewModel;
import io.tordazo.ui.component.main.TordaZoViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.message.ChatFragment;
import io.tordazo.ui.component.message.ChatFragment_MembersInjector;
import io.tordazo.ui.component.message.MessagesActivity;
import io.tordazo.ui.component.message.MessagesActivity_MembersInjector;
import io.tordazo.ui.component.message.MessagesFragment;
import io.tordazo.ui.component.message.MessagesFragment_MembersInjector;
import io.tordazo.ui.component.myteam.LeaguesFilterDialogFragment;
import io.tordazo.ui.component.myteam.LineUpFragment;
import io.tordazo.ui.component.myteam.LineUpFragment_MembersInjector;
import io.tordazo.ui.component.myteam.MyTeamFragment;
import io.tordazo.ui.component.myteam.MyTeamFragment_MembersInjector;
import io.tordazo.ui.component.myteam.MyTeamViewModel;
import io.tordazo.ui.component.myteam.MyTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.myteam.NoMatchesTodayDialog;
import io.tordazo.ui.component.myteam.NoMatchesTodayDialog_MembersInjector;
import io.tordazo.ui.component.myteam.PlayerLastGameFragment;
import io.tordazo.ui.component.myteam.PlayerPickerFragment;
import io.tordazo.ui.component.myteam.PlayerPickerViewModel;
import io.tordazo.ui.component.myteam.PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.myteam.PlayerProfileFragment;
import io.tordazo.ui.component.myteam.PlayerProfileViewModel;
import io.tordazo.ui.component.myteam.PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.myteam.PlayerSeasonsFragment;
import io.tordazo.ui.component.myteam.PlayerUpcomingGamesFragment;
import io.tordazo.ui.component.myteam.ShareLineupBGSelectionFragment;
import io.tordazo.ui.component.myteam.ShareLineupBGSelectionFragment_MembersInjector;
import io.tordazo.ui.component.myteam.ShareLineupFragment;
import io.tordazo.ui.component.myteam.ShareLineupFragment_MembersInjector;
import io.tordazo.ui.component.myteam.ShareLineupViewModel;
import io.tordazo.ui.component.myteam.ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.notification.NotificationActivity;
import io.tordazo.ui.component.notification.NotificationActivity_MembersInjector;
import io.tordazo.ui.component.notification.NotificationViewModel;
import io.tordazo.ui.component.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.notification.PushNotificationActivity;
import io.tordazo.ui.component.onboarding.OnboardingSlidesActivity;
import io.tordazo.ui.component.onboarding.OnboardingSlidesActivity_MembersInjector;
import io.tordazo.ui.component.onboarding.OnboardingSlidesFragment;
import io.tordazo.ui.component.onboarding.OnboardingSlidesFragment_MembersInjector;
import io.tordazo.ui.component.premium.PremiumSubscriptionFragment;
import io.tordazo.ui.component.premium.PremiumSubscriptionFragment_MembersInjector;
import io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel;
import io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.profile.AccountProfileActivity;
import io.tordazo.ui.component.profile.ProfileViewModel;
import io.tordazo.ui.component.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.profile.UserProfileActivity;
import io.tordazo.ui.component.profile.UserProfileActivity_MembersInjector;
import io.tordazo.ui.component.setting.AccountSettingsActivity;
import io.tordazo.ui.component.setting.BaseAccountSettingsActivity;
import io.tordazo.ui.component.setting.BaseAccountSettingsActivity_MembersInjector;
import io.tordazo.ui.component.setting.EditNameActivity;
import io.tordazo.ui.component.setting.EditNameActivity_MembersInjector;
import io.tordazo.ui.component.setting.EditTeamNameActivity;
import io.tordazo.ui.component.setting.EditTeamNameActivity_MembersInjector;
import io.tordazo.ui.component.setting.FriendsActivity;
import io.tordazo.ui.component.setting.FriendsFragment;
import io.tordazo.ui.component.setting.FriendsFragment_MembersInjector;
import io.tordazo.ui.component.setting.LanguageSettingsActivity;
import io.tordazo.ui.component.setting.PrivacySettingsActivity;
import io.tordazo.ui.component.setting.PrivacySettingsActivity_MembersInjector;
import io.tordazo.ui.component.setting.SettingViewModel;
import io.tordazo.ui.component.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.setting.SettingsActivity;
import io.tordazo.ui.component.setting.SettingsActivity_MembersInjector;
import io.tordazo.ui.component.signin.SignInEmailActivity;
import io.tordazo.ui.component.wallet.TransactionDetailActivity;
import io.tordazo.ui.component.wallet.TransactionDetailViewModel;
import io.tordazo.ui.component.wallet.TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.wallet.TransactionHistoryActivity;
import io.tordazo.ui.component.wallet.TransactionHistoryActivity_MembersInjector;
import io.tordazo.ui.component.wallet.TransactionHistoryFragment;
import io.tordazo.ui.component.wallet.TransactionHistoryViewModel;
import io.tordazo.ui.component.wallet.TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.wallet.WalletActivity;
import io.tordazo.ui.component.wallet.WalletActivity_MembersInjector;
import io.tordazo.ui.component.wallet.WalletViewModel;
import io.tordazo.ui.component.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.component.welcome.WelcomeActivity;
import io.tordazo.ui.component.welcome.WelcomeBaseActivity;
import io.tordazo.ui.component.welcome.WelcomeBaseActivity_MembersInjector;
import io.tordazo.ui.component.welcome.WelcomeViewModel;
import io.tordazo.ui.component.welcome.WelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.tordazo.ui.custom.DepositProcessingDialog;
import io.tordazo.ui.custom.LineupCreatedDialog;
import io.tordazo.ui.custom.LineupCreatedDialog_MembersInjector;
import io.tordazo.utils.NetworkConnectivity;
import io.tordazo.utils.ReceiptDialog;
import io.tordazo.utils.ReceiptDialog_MembersInjector;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root of the Hilt object graph for TordaZoApplication. The nested implementations follow the
 * scope tree: singleton, then activity-retained, then activity, then fragment, then view inside a
 * fragment. Views attached directly to an activity hang off the activity; ViewModels hang off
 * activity-retained; services hang off singleton.
 */
public final class DaggerTordaZoApplication_HiltComponents_SingletonC {

    /**
     * The constructor is private and nothing in this class calls it, so the outer class carries no
     * state and only groups builder() with the nested component and builder classes.
     */
    private DaggerTordaZoApplication_HiltComponents_SingletonC() {

    }

    /**
     * Each call returns a new Builder with every module slot empty. Two graphs built from two
     * calls share nothing, including the cached LocalStorage and network objects, because each
     * build() creates its own SingletonCImpl.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before build(). Only ApplicationContextModule has no default.
     * AppModule, AuthModule, MessagesModule, NetworkModule and RealmModule are constructed with
     * their no-argument constructors in build() if the caller leaves them unset.
     */
    public static final class Builder {
        /**
         * Supplies the application Context that the LocalStorage and NetworkConnectivity bindings
         * read (singleton switch cases 0 and 12). build() fails while this slot is still null.
         */
        private ApplicationContextModule applicationContextModule;

        private AppModule appModule;

        private AuthModule authModule;

        private NetworkModule networkModule;

        private MessagesModule messagesModule;

        private RealmModule realmModule;

        private Builder() {

        }

        /**
         * All six storing setters follow one pattern. Preconditions.checkNotNull throws
         * NullPointerException on null, so a slot cannot be reset to empty once filled. A second
         * call replaces the earlier module, and returning this lets calls chain in any order.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public Builder authModule(AuthModule authModule) {
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        public Builder messagesModule(MessagesModule messagesModule) {
            this.messagesModule = Preconditions.checkNotNull(messagesModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder realmModule(RealmModule realmModule) {
            this.realmModule = Preconditions.checkNotNull(realmModule);
            return this;
        }

        /**
         * Only checks the argument for null and then drops it. The IO dispatcher binding
         * (singleton case 14) calls a static factory method that takes no module instance, so
         * passing a DispatcherModule changes nothing in the built graph.
         */
        @Deprecated
        public Builder dispatcherModule(DispatcherModule dispatcherModule) {
            Preconditions.checkNotNull(dispatcherModule);
            return this;
        }

        /**
         * Like dispatcherModule, this checks the argument and keeps nothing. The related binding,
         * getDisableFragmentGetContextFix, returns an empty set without reading any module.
         */
        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
            return this;
        }

        /**
         * Defaults are filled slot by slot, then everything goes to SingletonCImpl. For example,
         * builder().applicationContextModule(m).build() yields a graph with m plus freshly
         * constructed AppModule, AuthModule, MessagesModule, NetworkModule and RealmModule.
         * Without applicationContextModule, the check below throws after appModule has already
         * been defaulted, so no graph is returned.
         */
        public TordaZoApplication_HiltComponents.SingletonC build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule
            // when the slot is null. This is the only builder input that can make build() fail.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (authModule == null) {
                this.authModule = new AuthModule();
            }
            if (messagesModule == null) {
                this.messagesModule = new MessagesModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (realmModule == null) {
                this.realmModule = new RealmModule();
            }
            // Constructing SingletonCImpl only wires cached providers and creates none of the
            // bound objects. LocalStorage, Retrofit and the rest are built on the first get() of
            // their providers.
            return new SingletonCImpl(appModule, applicationContextModule, authModule, messagesModule, networkModule, realmModule);
        }
    }

    /**
     * Needs no inputs beyond the singleton it was created from, so build() can be called right
     * away. Each build() creates a separate ActivityRetainedCImpl with its own lifecycle provider,
     * while all of them share one SingletonCImpl.
     */
    private static final class ActivityRetainedCBuilder implements TordaZoApplication_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public TordaZoApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * activity() must be called before build(), or build() throws IllegalStateException. The
     * Activity is checked here, but ActivityCImpl does not keep it, so no binding in this graph is
     * derived from the activity instance.
     */
    private static final class ActivityCBuilder implements TordaZoApplication_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // checkNotNull rejects a null activity right away, with NullPointerException. This is
            // separate from the later check in build(), which catches the case where activity()
            // was never called at all.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Carries the full parent chain (singleton, retained, activity) so the fragment component can
     * reach the shared singletons and delegate ViewModel factory creation to its activity
     * component. fragment() must be set before build().
     */
    private static final class FragmentCBuilder implements TordaZoApplication_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                                 ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Used for views inside a fragment; keeps four ancestor references and requires view() before
     * build(). The resulting component stores the ancestors but not the View.
     */
    private static final class ViewWithFragmentCBuilder implements TordaZoApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                                         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                         FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Used for views attached directly to an activity, so the parent chain stops at ActivityCImpl
     * with no fragment component. Like the other builders, build() throws IllegalStateException if
     * view() was not called.
     */
    private static final class ViewCBuilder implements TordaZoApplication_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                             ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Both inputs are mandatory. build() checks SavedStateHandle first, so if both are missing the
     * IllegalStateException names SavedStateHandle. Each ViewModelCBuilder produces one
     * ViewModelCImpl with its own set of 33 uncached ViewModel providers.
     */
    private static final class ViewModelCBuilder implements TordaZoApplication_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Service components hang directly off the singleton with no retained or activity parent. So a
     * service injected here shares LocalStorage with the UI but gets its own UserService.
     */
    private static final class ServiceCBuilder implements TordaZoApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public TordaZoApplication_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Holds the six modules and a cached provider for each shared binding. Every child component
     * reaches these fields through its singletonCImpl reference. For example, the LocalStorage
     * injected into SettingsActivity, ChatFragment, TokenBackgroundService and SignInViewModel is
     * the same object, because each of them reads provideLocalStorageProvider here.
     */
    private static final class SingletonCImpl extends TordaZoApplication_HiltComponents.SingletonC {
        /**
         * Module fields are final and set once in the constructor. SwitchingProvider.get() reads
         * them on every uncached call, passing them as the first argument to the module factory
         * methods.
         */
        private final ApplicationContextModule applicationContextModule;

        private final NetworkModule networkModule;

        private final AppModule appModule;

        private final AuthModule authModule;

        private final RealmModule realmModule;

        private final MessagesModule messagesModule;

        /**
         * Self-reference, so this class can pass itself to providers and builders with the same
         * expression that child components use for their own singletonCImpl field.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Provider fields are not final because initialize() assigns them after the constructor
         * has stored the modules. They hold null until initialize() runs, and all of them are set
         * before the constructor returns.
         */
        private Provider<LocalStorage> provideLocalStorageProvider;

        private Provider<ForgotPasswordPresenter> provideForgotPasswordPresenterProvider;

        private Provider<AuthInteractor> provideAuthInteractorProvider;

        private Provider<RestApi> provideRestApiProvider;

        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<GsonConverterFactory> provideGsonFactoryProvider;

        private Provider<CallAdapter.Factory> provideRxCallFactoryProvider;

        private Provider<OkHttpClient> provideHttpClientProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<MessagesPresenter> provideMessagesPresenterProvider;

        private Provider<MessagesInteractor> provideMessagesInteractorProvider;

        private Provider<MoshiServiceGenerator> moshiServiceGeneratorProvider;

        private Provider<PaymentServiceGenerator> paymentServiceGeneratorProvider;

        private Provider<NetworkConnectivity> provideNetworkConnectivityProvider;

        private Provider<RealmConfiguration> providesRealmConfigProvider;

        private Provider<CoroutineDispatcher> provideIODispatcherProvider;

        private SingletonCImpl(AppModule appModule, ApplicationContextModule applicationContextModule,
                               AuthModule authModule, MessagesModule messagesModule, NetworkModule networkModule,
                               RealmModule realmModule) {
            this.applicationContextModule = applicationContextModule;
            this.networkModule = networkModule;
            this.appModule = appModule;
            this.authModule = authModule;
            this.realmModule = realmModule;
            this.messagesModule = messagesModule;
            initialize(appModule, applicationContextModule, authModule, messagesModule, networkModule, realmModule);

        }

        /**
         * Each binding gets a SwitchingProvider with a numeric id, wrapped by
         * DoubleCheck.provider. The wrapper runs the inner get() at most once and returns the
         * cached result afterwards, even across threads. The assignment order follows dependencies
         * (Gson, then its converter factory, then Retrofit, then RestApi), but any order would
         * work, because SwitchingProvider reads these fields only inside get(), and no get()
         * happens before the constructor finishes.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModule, final ApplicationContextModule applicationContextModule,
                                final AuthModule authModule, final MessagesModule messagesModule,
                                final NetworkModule networkModule, final RealmModule realmModule) {
            // Each id here must match a case label in SwitchingProvider.get(). For example, id 5
            // yields a GsonConverterFactory. A wrong id would hand back a different object under
            // the unchecked cast to T, and the caller would fail with ClassCastException where it
            // uses the result.
            this.provideLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(singletonCImpl, 0));
            this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 6));
            this.provideGsonFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 5));
            this.provideRxCallFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 7));
            this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
            this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
            this.provideRestApiProvider = DoubleCheck.provider(new SwitchingProvider<RestApi>(singletonCImpl, 3));
            this.provideAuthInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(singletonCImpl, 2));
            // The presenter is registered after its AuthInteractor and the interactor after
            // RestApi. Resolving the presenter for the first time therefore walks the chain
            // presenter, interactor, RestApi, Retrofit, and Retrofit's three inputs, building each
            // one once.
            this.provideForgotPasswordPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ForgotPasswordPresenter>(singletonCImpl, 1));
            this.provideMessagesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<MessagesInteractor>(singletonCImpl, 10));
            this.provideMessagesPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MessagesPresenter>(singletonCImpl, 9));
            this.moshiServiceGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<MoshiServiceGenerator>(singletonCImpl, 11));
            this.provideNetworkConnectivityProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectivity>(singletonCImpl, 12));
            this.providesRealmConfigProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(singletonCImpl, 13));
            this.provideIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 14));
            this.paymentServiceGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<PaymentServiceGenerator>(singletonCImpl, 15));
        }

        /**
         * TordaZoApplication declares no injected members, so there is nothing to set.
         */
        @Override
        public void injectTordaZoApplication(TordaZoApplication tordaZoApplication) {

        }

        /**
         * Returns an empty immutable set, so this graph contributes no value for the fragment
         * context flag, and the Hilt runtime's default handling applies.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Every call returns a new builder, and so a new retained component once built. Retained
         * components created this way share the singleton but not their ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Returns a new ServiceCBuilder on each call. The only link it keeps is to this singleton
         * component.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * A single provider class serves all sixteen singleton bindings by switching on an id,
         * instead of one class per binding. It stores only the owning component and the id and
         * caches nothing itself. Caching comes entirely from the DoubleCheck wrapper applied in
         * initialize().
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Each case calls a module factory method or a constructor, pulling dependencies
             * through the owning component's cached providers. For example, RestApi: case 3 asks
             * for Retrofit, which enters case 4, which asks for the converter factory (case 5,
             * which needs Gson from case 6), the call adapter (case 7) and the HTTP client (case
             * 8). A later AuthInteractor request (case 2) reuses that same RestApi.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // io.tordazo.data.database.localStorage.LocalStorage
                        // The Context comes from ApplicationContextModule and is looked up each
                        // time this case runs. Because the provider is wrapped in DoubleCheck,
                        // this case runs once per graph, so the LocalStorage built here is the
                        // only one.
                        return (T) AppModule_ProvideLocalStorageFactory.provideLocalStorage(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 1: // io.tordazo.mvp.ForgotPasswordPresenter
                        // Building the presenter pulls AuthInteractor, which pulls RestApi and
                        // LocalStorage. Injecting AuthorizeDialogBase for the first time therefore
                        // creates the whole network stack if nothing earlier has.
                        return (T) AuthModule_ProvideForgotPasswordPresenterFactory.provideForgotPasswordPresenter(singletonCImpl.authModule, singletonCImpl.provideAuthInteractorProvider.get());

                    case 2: // io.tordazo.mvp.AuthInteractor
                        // AuthInteractor receives RestApi before LocalStorage. The arguments are
                        // positional, so they must match the module method's parameter order.
                        return (T) AuthModule_ProvideAuthInteractorFactory.provideAuthInteractor(singletonCImpl.authModule, singletonCImpl.provideRestApiProvider.get(), singletonCImpl.provideLocalStorageProvider.get());

                    case 3: // io.tordazo.network.RestApi
                        return (T) NetworkModule_ProvideRestApiFactory.provideRestApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

                    case 4: // retrofit2.Retrofit
                        // Retrofit receives three separately cached inputs: converter factory,
                        // call adapter factory and HTTP client. Each is shared with anything else
                        // that asks for the same type from this component.
                        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideGsonFactoryProvider.get(), singletonCImpl.provideRxCallFactoryProvider.get(), singletonCImpl.provideHttpClientProvider.get());

                    case 5: // retrofit2.converter.gson.GsonConverterFactory
                        return (T) NetworkModule_ProvideGsonFactoryFactory.provideGsonFactory(singletonCImpl.networkModule, singletonCImpl.provideGsonProvider.get());

                    case 6: // com.google.gson.Gson
                        return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule);

                    case 7: // retrofit2.CallAdapter.Factory
                        return (T) NetworkModule_ProvideRxCallFactoryFactory.provideRxCallFactory(singletonCImpl.networkModule);

                    case 8: // okhttp3.OkHttpClient
                        return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.networkModule);

                    case 9: // io.tordazo.mvp.MessagesPresenter
                        // The presenter and its interactor (case 10) both receive the singleton
                        // LocalStorage, so messages code and the rest of the app read and write
                        // the same storage object.
                        return (T) MessagesModule_ProvideMessagesPresenterFactory.provideMessagesPresenter(singletonCImpl.messagesModule, singletonCImpl.provideMessagesInteractorProvider.get(), singletonCImpl.provideLocalStorageProvider.get());

                    case 10: // io.tordazo.mvp.MessagesInteractor
                        return (T) MessagesModule_ProvideMessagesInteractorFactory.provideMessagesInteractor(singletonCImpl.messagesModule, singletonCImpl.provideRestApiProvider.get(), singletonCImpl.provideLocalStorageProvider.get());

                    case 11: // io.tordazo.data.remote.MoshiServiceGenerator
                        // Built with a plain constructor and no module method. The DoubleCheck
                        // wrapper still makes it a single shared instance, and every service class
                        // built in the child components receives this one generator.
                        return (T) new MoshiServiceGenerator();

                    case 12: // io.tordazo.utils.NetworkConnectivity
                        // Uses the same application Context source as LocalStorage. The resulting
                        // NetworkConnectivity is passed to every service class the child
                        // components build.
                        return (T) AppModule_ProvideNetworkConnectivityFactory.provideNetworkConnectivity(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 13: // io.realm.RealmConfiguration
                        // The Realm configuration is read only by TaskDAO in the ViewModel
                        // component. Because the provider is cached, every TaskDAO built anywhere
                        // in this graph gets the same configuration object.
                        return (T) RealmModule_ProvidesRealmConfigFactory.providesRealmConfig(singletonCImpl.realmModule);

                    case 14: // kotlinx.coroutines.CoroutineDispatcher
                        // A static call with no module argument. This is why the builder's
                        // dispatcherModule method has nothing to store.
                        return (T) DispatcherModule_ProvideIODispatcherFactory.provideIODispatcher();

                    case 15: // io.tordazo.service.PaymentServiceGenerator
                        // Like MoshiServiceGenerator, this is built by constructor and cached.
                        // TransactionsService is the only consumer shown.
                        return (T) new PaymentServiceGenerator();

                    default:
                        // Reached only if a SwitchingProvider is created with an id outside 0 to
                        // 15. The AssertionError carries the bad id so the failing registration
                        // can be found.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One per retained scope, which in Hilt outlives activity recreation on configuration change.
     * It holds only the retained lifecycle binding and hands out activity component builders that
     * carry both itself and the singleton.
     */
    private static final class ActivityRetainedCImpl extends TordaZoApplication_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        /**
         * Self-reference passed to ActivityCBuilder and this component's SwitchingProvider, so
         * child components can refer back to this exact retained component.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck makes the lifecycle object unique to this retained component. Repeated
            // calls to getActivityRetainedLifecycle on one component return the same instance,
            // while separate retained components each get their own.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a fresh ActivityCBuilder bound to this retained component.
            // Activities built through it share this retained scope.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Same switch pattern as the singleton provider, with a single case. Any id other than 0
         * throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Created per ViewModel request through ViewModelCBuilder. Its 33 providers are not wrapped in
     * DoubleCheck, so each get() constructs a new ViewModel along with new service objects and a
     * new TaskDAO. Only the singleton-cached objects (LocalStorage, generators, connectivity,
     * Realm configuration, dispatcher) are shared between ViewModels.
     */
    private static final class ViewModelCImpl extends TordaZoApplication_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Self-reference handed to each SwitchingProvider, so ViewModel construction can call this
         * component's private service factory methods.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<ChallengeDetailsLineupsViewModel> challengeDetailsLineupsViewModelProvider;

        private Provider<ChallengeDetailsRaiseViewModel> challengeDetailsRaiseViewModelProvider;

        private Provider<ChallengeDetailsTimelineViewModel> challengeDetailsTimelineViewModelProvider;

        private Provider<ChallengeDetailsViewModel> challengeDetailsViewModelProvider;

        private Provider<ChallengeLobbyViewModel> challengeLobbyViewModelProvider;

        private Provider<ConfirmChallengeViewModel> confirmChallengeViewModelProvider;

        private Provider<CountryStateViewModel> countryStateViewModelProvider;

        private Provider<CreateChallengeViewModel> createChallengeViewModelProvider;

        private Provider<CreateTeamViewModel> createTeamViewModelProvider;

        private Provider<DashboardFixtureViewModel> dashboardFixtureViewModelProvider;

        private Provider<DashboardViewModel> dashboardViewModelProvider;

        private Provider<InviteChallengeViewModel> inviteChallengeViewModelProvider;

        private Provider<LeaderboardViewModel> leaderboardViewModelProvider;

        private Provider<LeaguesViewModel> leaguesViewModelProvider;

        private Provider<MyTeamViewModel> myTeamViewModelProvider;

        private Provider<NotificationViewModel> notificationViewModelProvider;

        private Provider<PasswordViewModel> passwordViewModelProvider;

        private Provider<PlayerPickerViewModel> playerPickerViewModelProvider;

        private Provider<PlayerProfileViewModel> playerProfileViewModelProvider;

        private Provider<PremiumSubscriptionViewmodel> premiumSubscriptionViewmodelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<QuestComponentViewModel> questComponentViewModelProvider;

        private Provider<SettingViewModel> settingViewModelProvider;

        private Provider<ShareLineupViewModel> shareLineupViewModelProvider;

        private Provider<SignInViewModel> signInViewModelProvider;

        private Provider<SignUpViewModel> signUpViewModelProvider;

        private Provider<TransactionDetailViewModel> transactionDetailViewModelProvider;

        private Provider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;

        private Provider<TordaZoBaseViewModel> tordaZoBaseViewModelProvider;

        private Provider<TordaZoViewModel> tordaZoViewModelProvider;

        private Provider<WalletViewModel> walletViewModelProvider;

        private Provider<WelcomeViewModel> welcomeViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                               SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Ids 0 to 32 must line up with the case labels in get(), and each field must also appear
         * in getHiltViewModelMap under its class name. Unlike the singleton component, the
         * providers are assigned unwrapped, so nothing here is cached.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                                final ViewModelLifecycle viewModelLifecycleParam) {
            this.cardViewModelProvider = new SwitchingProvider<CardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.challengeDetailsLineupsViewModelProvider = new SwitchingProvider<ChallengeDetailsLineupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.challengeDetailsRaiseViewModelProvider = new SwitchingProvider<ChallengeDetailsRaiseViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.challengeDetailsTimelineViewModelProvider = new SwitchingProvider<ChallengeDetailsTimelineViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.challengeDetailsViewModelProvider = new SwitchingProvider<ChallengeDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.challengeLobbyViewModelProvider = new SwitchingProvider<ChallengeLobbyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.confirmChallengeViewModelProvider = new SwitchingProvider<ConfirmChallengeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.countryStateViewModelProvider = new SwitchingProvider<CountryStateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.createChallengeViewModelProvider = new SwitchingProvider<CreateChallengeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.createTeamViewModelProvider = new SwitchingProvider<CreateTeamViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.dashboardFixtureViewModelProvider = new SwitchingProvider<DashboardFixtureViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.inviteChallengeViewModelProvider = new SwitchingProvider<InviteChallengeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.leaderboardViewModelProvider = new SwitchingProvider<LeaderboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.leaguesViewModelProvider = new SwitchingProvider<LeaguesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.myTeamViewModelProvider = new SwitchingProvider<MyTeamViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.notificationViewModelProvider = new SwitchingProvider<NotificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.passwordViewModelProvider = new SwitchingProvider<PasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.playerPickerViewModelProvider = new SwitchingProvider<PlayerPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.playerProfileViewModelProvider = new SwitchingProvider<PlayerProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.premiumSubscriptionViewmodelProvider = new SwitchingProvider<PremiumSubscriptionViewmodel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.questComponentViewModelProvider = new SwitchingProvider<QuestComponentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.shareLineupViewModelProvider = new SwitchingProvider<ShareLineupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.signInViewModelProvider = new SwitchingProvider<SignInViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.transactionDetailViewModelProvider = new SwitchingProvider<TransactionDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.transactionHistoryViewModelProvider = new SwitchingProvider<TransactionHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            this.tordaZoBaseViewModelProvider = new SwitchingProvider<TordaZoBaseViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            this.tordaZoViewModelProvider = new SwitchingProvider<TordaZoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            this.walletViewModelProvider = new SwitchingProvider<WalletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            this.welcomeViewModelProvider = new SwitchingProvider<WelcomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
        }

        /**
         * Maps each ViewModel's fully qualified class name to its provider. The raw Provider casts
         * are needed because Java generics do not treat Provider<CardViewModel> as a
         * Provider<ViewModel>. The expected size of 33 equals the number of puts. ImmutableMap's
         * build() throws IllegalArgumentException if a key repeats, so a copied entry fails at
         * lookup time rather than silently overwriting.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(33).put("io.tordazo.ui.component.cardshop.CardViewModel", ((Provider) cardViewModelProvider)).put("io.tordazo.ui.component.challenge.ChallengeDetailsLineupsViewModel", ((Provider) challengeDetailsLineupsViewModelProvider)).put("io.tordazo.ui.component.challenge.ChallengeDetailsRaiseViewModel", ((Provider) challengeDetailsRaiseViewModelProvider)).put("io.tordazo.ui.component.challenge.ChallengeDetailsTimelineViewModel", ((Provider) challengeDetailsTimelineViewModelProvider)).put("io.tordazo.ui.component.challenge.ChallengeDetailsViewModel", ((Provider) challengeDetailsViewModelProvider)).put("io.tordazo.ui.component.challenge.ChallengeLobbyViewModel", ((Provider) challengeLobbyViewModelProvider)).put("io.tordazo.ui.component.challenge.ConfirmChallengeViewModel", ((Provider) confirmChallengeViewModelProvider)).put("io.tordazo.ui.component.authorization.CountryStateViewModel", ((Provider) countryStateViewModelProvider)).put("io.tordazo.ui.component.challenge.CreateChallengeViewModel", ((Provider) createChallengeViewModelProvider)).put("io.tordazo.ui.component.authorization.CreateTeamViewModel", ((Provider) createTeamViewModelProvider)).put("io.tordazo.ui.component.dashboard.DashboardFixtureViewModel", ((Provider) dashboardFixtureViewModelProvider)).put("io.tordazo.ui.component.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("io.tordazo.ui.component.challenge.InviteChallengeViewModel", ((Provider) inviteChallengeViewModelProvider)).put("io.tordazo.ui.component.leaderboard.LeaderboardViewModel", ((Provider) leaderboardViewModelProvider)).put("io.tordazo.ui.component.dashboard.LeaguesViewModel", ((Provider) leaguesViewModelProvider)).put("io.tordazo.ui.component.myteam.MyTeamViewModel", ((Provider) myTeamViewModelProvider)).put("io.tordazo.ui.component.notification.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("io.tordazo.ui.component.authorization.PasswordViewModel", ((Provider) passwordViewModelProvider)).put("io.tordazo.ui.component.myteam.PlayerPickerViewModel", ((Provider) playerPickerViewModelProvider)).put("io.tordazo.ui.component.myteam.PlayerProfileViewModel", ((Provider) playerProfileViewModelProvider)).put("io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel", ((Provider) premiumSubscriptionViewmodelProvider)).put("io.tordazo.ui.component.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel", ((Provider) questComponentViewModelProvider)).put("io.tordazo.ui.component.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("io.tordazo.ui.component.myteam.ShareLineupViewModel", ((Provider) shareLineupViewModelProvider)).put("io.tordazo.ui.component.authorization.SignInViewModel", ((Provider) signInViewModelProvider)).put("io.tordazo.ui.component.authorization.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("io.tordazo.ui.component.wallet.TransactionDetailViewModel", ((Provider) transactionDetailViewModelProvider)).put("io.tordazo.ui.component.wallet.TransactionHistoryViewModel", ((Provider) transactionHistoryViewModelProvider)).put("io.tordazo.ui.component.main.TordaZoBaseViewModel", ((Provider) tordaZoBaseViewModelProvider)).put("io.tordazo.ui.component.main.TordaZoViewModel", ((Provider) tordaZoViewModelProvider)).put("io.tordazo.ui.component.wallet.WalletViewModel", ((Provider) walletViewModelProvider)).put("io.tordazo.ui.component.welcome.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).build();
        }

        /**
         * This and the service methods below build a new object on every call. For example,
         * SignInViewModel (case 25) gets its own UserService, separate from the one
         * ProfileViewModel (case 21) gets. The three-argument services take LocalStorage,
         * MoshiServiceGenerator and NetworkConnectivity in that order.
         */
        private UserService userService() {
            return new UserService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private TaskService taskService() {
            return new TaskService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        /**
         * TransactionsService is the one service with four arguments, with PaymentServiceGenerator
         * placed third, before NetworkConnectivity. Both transaction ViewModels (cases 27 and 28)
         * and the two main ViewModels call this method.
         */
        private TransactionsService transactionsService() {
            return new TransactionsService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.paymentServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        /**
         * Each call returns a new TaskDAO, but all of them share the singleton LocalStorage,
         * RealmConfiguration and IO dispatcher. The first call in the app's lifetime triggers
         * creation of the Realm configuration and dispatcher singletons.
         */
        private TaskDAO taskDAO() {
            return new TaskDAO(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.providesRealmConfigProvider.get(), singletonCImpl.provideIODispatcherProvider.get());
        }

        /**
         * QuestService is the only service here that also receives the IO dispatcher, appended as
         * a fourth argument after NetworkConnectivity.
         */
        private QuestService questService() {
            return new QuestService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get(), singletonCImpl.provideIODispatcherProvider.get());
        }

        private ChallengeService challengeService() {
            return new ChallengeService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private NotificationCenterService notificationCenterService() {
            return new NotificationCenterService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private AdminService adminService() {
            return new AdminService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        /**
         * RewardService is requested only by WalletViewModel (case 31). It takes the same three
         * singleton inputs as the other plain services.
         */
        private RewardService rewardService() {
            return new RewardService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private AuthService authService() {
            return new AuthService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private CardService cardService() {
            return new CardService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private NotificationService notificationService() {
            return new NotificationService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private PlayerService playerService() {
            return new PlayerService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private FixtureService fixtureService() {
            return new FixtureService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private PurchaseService purchaseService() {
            return new PurchaseService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private LineupService lineupService() {
            return new LineupService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private LeaderboardService leaderboardService() {
            return new LeaderboardService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private LeaguesService leaguesService() {
            return new LeaguesService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        /**
         * Holds the three components so each case can read singleton LocalStorage through
         * singletonCImpl and call the private service methods through viewModelCImpl. The id alone
         * picks the ViewModel type.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * Constructs the requested ViewModel directly with new. Each call builds every
             * argument again, except the singleton ones, so calling get() twice on one provider
             * yields two ViewModels that share no services.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // io.tordazo.ui.component.cardshop.CardViewModel
                        // Singleton LocalStorage comes first, then a fresh CardService and a fresh
                        // TaskDAO. Arguments are positional, so reordering them requires the same
                        // change in the ViewModel's constructor.
                        return (T) new CardViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.cardService(), viewModelCImpl.taskDAO());

                    case 1: // io.tordazo.ui.component.challenge.ChallengeDetailsLineupsViewModel
                        return (T) new ChallengeDetailsLineupsViewModel(viewModelCImpl.challengeService(), viewModelCImpl.lineupService());

                    case 2: // io.tordazo.ui.component.challenge.ChallengeDetailsRaiseViewModel
                        // Here LocalStorage comes last, after the service and DAO, unlike most
                        // cases where it leads. Each constructor's own parameter order decides
                        // where it goes.
                        return (T) new ChallengeDetailsRaiseViewModel(viewModelCImpl.challengeService(), viewModelCImpl.taskDAO(), singletonCImpl.provideLocalStorageProvider.get());

                    case 3: // io.tordazo.ui.component.challenge.ChallengeDetailsTimelineViewModel
                        return (T) new ChallengeDetailsTimelineViewModel(viewModelCImpl.challengeService());

                    case 4: // io.tordazo.ui.component.challenge.ChallengeDetailsViewModel
                        return (T) new ChallengeDetailsViewModel(viewModelCImpl.challengeService(), viewModelCImpl.lineupService());

                    case 5: // io.tordazo.ui.component.challenge.ChallengeLobbyViewModel
                        // The lobby ViewModel gets separate ChallengeService and LineupService
                        // objects from those in case 4, even when both screens are open at once.
                        return (T) new ChallengeLobbyViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.challengeService(), viewModelCImpl.lineupService());

                    case 6: // io.tordazo.ui.component.challenge.ConfirmChallengeViewModel
                        return (T) new ConfirmChallengeViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.challengeService(), viewModelCImpl.taskDAO(), viewModelCImpl.taskService());

                    case 7: // io.tordazo.ui.component.authorization.CountryStateViewModel
                        return (T) new CountryStateViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.adminService());

                    case 8: // io.tordazo.ui.component.challenge.CreateChallengeViewModel
                        return (T) new CreateChallengeViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.challengeService(), viewModelCImpl.taskDAO(), viewModelCImpl.taskService());

                    case 9: // io.tordazo.ui.component.authorization.CreateTeamViewModel
                        // Gets LocalStorage plus fresh UserService and QuestService. Through
                        // QuestService it also indirectly reaches the singleton IO dispatcher.
                        return (T) new CreateTeamViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService(), viewModelCImpl.questService());

                    case 10: // io.tordazo.ui.component.dashboard.DashboardFixtureViewModel
                        // Receives only its service. It still depends on the shared LocalStorage
                        // indirectly, because FixtureService is built with it.
                        return (T) new DashboardFixtureViewModel(viewModelCImpl.fixtureService());

                    case 11: // io.tordazo.ui.component.dashboard.DashboardViewModel
                        return (T) new DashboardViewModel(viewModelCImpl.notificationCenterService());

                    case 12: // io.tordazo.ui.component.challenge.InviteChallengeViewModel
                        return (T) new InviteChallengeViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.challengeService(), viewModelCImpl.userService());

                    case 13: // io.tordazo.ui.component.leaderboard.LeaderboardViewModel
                        return (T) new LeaderboardViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.leaderboardService());

                    case 14: // io.tordazo.ui.component.dashboard.LeaguesViewModel
                        return (T) new LeaguesViewModel(viewModelCImpl.leaguesService());

                    case 15: // io.tordazo.ui.component.myteam.MyTeamViewModel
                        // MyTeamViewModel receives no LocalStorage argument directly. Its
                        // LineupService, UserService and TaskDAO each carry the singleton one.
                        return (T) new MyTeamViewModel(viewModelCImpl.lineupService(), viewModelCImpl.userService(), viewModelCImpl.taskDAO());

                    case 16: // io.tordazo.ui.component.notification.NotificationViewModel
                        return (T) new NotificationViewModel(viewModelCImpl.notificationService(), viewModelCImpl.challengeService());

                    case 17: // io.tordazo.ui.component.authorization.PasswordViewModel
                        return (T) new PasswordViewModel(viewModelCImpl.userService());

                    case 18: // io.tordazo.ui.component.myteam.PlayerPickerViewModel
                        return (T) new PlayerPickerViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.playerService());

                    case 19: // io.tordazo.ui.component.myteam.PlayerProfileViewModel
                        return (T) new PlayerProfileViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.lineupService());

                    case 20: // io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel
                        return (T) new PremiumSubscriptionViewmodel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.purchaseService());

                    case 21: // io.tordazo.ui.component.profile.ProfileViewModel
                        return (T) new ProfileViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService());

                    case 22: // io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel
                        return (T) new QuestComponentViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.questService());

                    case 23: // io.tordazo.ui.component.setting.SettingViewModel
                        return (T) new SettingViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService());

                    case 24: // io.tordazo.ui.component.myteam.ShareLineupViewModel
                        return (T) new ShareLineupViewModel(viewModelCImpl.lineupService());

                    case 25: // io.tordazo.ui.component.authorization.SignInViewModel
                        return (T) new SignInViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService(), viewModelCImpl.authService());

                    case 26: // io.tordazo.ui.component.authorization.SignUpViewModel
                        return (T) new SignUpViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService());

                    case 27: // io.tordazo.ui.component.wallet.TransactionDetailViewModel
                        return (T) new TransactionDetailViewModel(viewModelCImpl.transactionsService());

                    case 28: // io.tordazo.ui.component.wallet.TransactionHistoryViewModel
                        return (T) new TransactionHistoryViewModel(viewModelCImpl.transactionsService());

                    case 29: // io.tordazo.ui.component.main.TordaZoBaseViewModel
                        // Nine arguments: the singleton LocalStorage plus eight objects built just
                        // for this ViewModel (seven services and one TaskDAO). So this case
                        // performs the most construction work in the ViewModel component per
                        // request.
                        return (T) new TordaZoBaseViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService(), viewModelCImpl.questService(), viewModelCImpl.challengeService(), viewModelCImpl.taskService(), viewModelCImpl.transactionsService(), viewModelCImpl.lineupService(), viewModelCImpl.purchaseService(), viewModelCImpl.taskDAO());

                    case 30: // io.tordazo.ui.component.main.TordaZoViewModel
                        // Same nine arguments in the same order as case 29. This ViewModel and
                        // TordaZoBaseViewModel each get their own set of services and their own
                        // TaskDAO.
                        return (T) new TordaZoViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService(), viewModelCImpl.questService(), viewModelCImpl.challengeService(), viewModelCImpl.taskService(), viewModelCImpl.transactionsService(), viewModelCImpl.lineupService(), viewModelCImpl.purchaseService(), viewModelCImpl.taskDAO());

                    case 31: // io.tordazo.ui.component.wallet.WalletViewModel
                        // The only caller of rewardService(). No LocalStorage is passed directly,
                        // though each of its three services holds the singleton instance.
                        return (T) new WalletViewModel(viewModelCImpl.userService(), viewModelCImpl.rewardService(), viewModelCImpl.purchaseService());

                    case 32: // io.tordazo.ui.component.welcome.WelcomeViewModel
                        return (T) new WelcomeViewModel(singletonCImpl.provideLocalStorageProvider.get(), viewModelCImpl.userService(), viewModelCImpl.challengeService());

                    default:
                        // Any id outside 0 to 32 ends here. The AssertionError carries the
                        // offending id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One per activity instance. It does not store the Activity it was built with. It offers two
     * things: member injection for activities, and the ViewModel factory pieces (key set and
     * ViewModel builder) that activities and their fragments use.
     */
    private static final class ActivityCImpl extends TordaZoApplication_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the ViewModel key set with a new ViewModelCBuilder. The keys mark which
            // ViewModel classes this graph can create, and the builder produces a fresh
            // ViewModelCImpl for each one. Both the set and the builder are made again on each
            // call.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity) {
            // This and the other non-empty inject methods delegate to a private helper that writes
            // the fields and returns the instance. The return value is ignored here.
            injectDeeplinkActivity2(deeplinkActivity);
        }

        /**
         * AccountProfileActivity has nothing to inject, so this body is empty.
         * NewPasswordActivity, PushNotificationActivity, FriendsActivity, KYCRequirementActivity,
         * LanguageSettingsActivity and TransactionDetailActivity follow the same rule below.
         */
        @Override
        public void injectAccountProfileActivity(AccountProfileActivity accountProfileActivity) {
        }

        @Override
        public void injectCreateAccountActivity(CreateAccountActivity createAccountActivity) {
            injectCreateAccountActivity2(createAccountActivity);
        }

        @Override
        public void injectCreateTeamActivity(CreateTeamActivity createTeamActivity) {
            injectCreateTeamActivity2(createTeamActivity);
        }

        @Override
        public void injectCreateUserActivity(CreateUserActivity createUserActivity) {
            // CreateUserActivity is filled through CreateUserBaseActivity's injector. Its injected
            // storage field is set through the base type, so a subclass and its base receive
            // identical wiring.
            injectCreateUserActivity2(createUserActivity);
        }

        @Override
        public void injectCreateUserBaseActivity(CreateUserBaseActivity createUserBaseActivity) {
            injectCreateUserBaseActivity2(createUserBaseActivity);
        }

        @Override
        public void injectNewPasswordActivity(NewPasswordActivity newPasswordActivity) {
        }

        @Override
        public void injectSignInActivity(SignInActivity signInActivity) {
            injectSignInActivity2(signInActivity);
        }

        @Override
        public void injectSignInBaseActivity(SignInBaseActivity signInBaseActivity) {
            injectSignInBaseActivity2(signInBaseActivity);
        }

        @Override
        public void injectRewardsActivity(RewardsActivity rewardsActivity) {
            injectRewardsActivity2(rewardsActivity);
        }

        @Override
        public void injectChallengeDetailsActivity(ChallengeDetailsActivity challengeDetailsActivity) {
            injectChallengeDetailsActivity2(challengeDetailsActivity);
        }

        @Override
        public void injectChallengeDetailsChildActivity(ChallengeDetailsChildActivity challengeDetailsChildActivity) {
            injectChallengeDetailsChildActivity2(challengeDetailsChildActivity);
        }

        @Override
        public void injectChallengeInvitationDetailsActivity(ChallengeInvitationDetailsActivity challengeInvitationDetailsActivity) {
            injectChallengeInvitationDetailsActivity2(challengeInvitationDetailsActivity);
        }

        @Override
        public void injectConfirmChallengeActivity(ConfirmChallengeActivity confirmChallengeActivity) {
            injectConfirmChallengeActivity2(confirmChallengeActivity);
        }

        @Override
        public void injectCreateChallengeActivity(CreateChallengeActivity createChallengeActivity) {
            injectCreateChallengeActivity2(createChallengeActivity);
        }

        @Override
        public void injectInviteChallengeActivity(InviteChallengeActivity inviteChallengeActivity) {
            injectInviteChallengeActivity2(inviteChallengeActivity);
        }

        @Override
        public void injectJoinedChallengeActivity(JoinedChallengeActivity joinedChallengeActivity) {
            injectJoinedChallengeActivity2(joinedChallengeActivity);
        }

        @Override
        public void injectTordaZoBaseActivity(TordaZoBaseActivity tordaZoBaseActivity) {
            injectTordaZoBaseActivity2(tordaZoBaseActivity);
        }

        @Override
        public void injectMessagesActivity(MessagesActivity messagesActivity) {
            injectMessagesActivity2(messagesActivity);
        }

        /**
         * Two unrelated NotificationActivity classes exist, one in the notification package and
         * one in the setting package. These overloads tell them apart by parameter type and route
         * to helpers numbered 2 and 3.
         */
        @Override
        public void injectNotificationActivity(io.tordazo.ui.component.notification.NotificationActivity notificationActivity) {
            injectNotificationActivity2(notificationActivity);
        }

        @Override
        public void injectPushNotificationActivity(PushNotificationActivity pushNotificationActivity) {
        }

        @Override
        public void injectOnboardingSlidesActivity(OnboardingSlidesActivity onboardingSlidesActivity) {
            injectOnboardingSlidesActivity2(onboardingSlidesActivity);
        }

        @Override
        public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
            injectUserProfileActivity2(userProfileActivity);
        }

        @Override
        public void injectAccountSettingsActivity(AccountSettingsActivity accountSettingsActivity) {
            injectAccountSettingsActivity2(accountSettingsActivity);
        }

        @Override
        public void injectBaseAccountSettingsActivity(BaseAccountSettingsActivity baseAccountSettingsActivity) {
            injectBaseAccountSettingsActivity2(baseAccountSettingsActivity);
        }

        @Override
        public void injectEditNameActivity(EditNameActivity editNameActivity) {
            injectEditNameActivity2(editNameActivity);
        }

        @Override
        public void injectEditTeamNameActivity(EditTeamNameActivity editTeamNameActivity) {
            injectEditTeamNameActivity2(editTeamNameActivity);
        }

        @Override
        public void injectFriendsActivity(FriendsActivity friendsActivity) {
        }

        @Override
        public void injectKYCRequirementActivity(KYCRequirementActivity kYCRequirementActivity) {
        }

        @Override
        public void injectLanguageSettingsActivity(LanguageSettingsActivity languageSettingsActivity) {
        }

        @Override
        public void injectNotificationActivity(io.tordazo.ui.component.setting.NotificationActivity notificationActivity) {
            injectNotificationActivity3(notificationActivity);
        }

        @Override
        public void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity) {
            injectPrivacySettingsActivity2(privacySettingsActivity);
        }

        @Override
        public void injectSettingsActivity(SettingsActivity settingsActivity) {
            injectSettingsActivity2(settingsActivity);
        }

        @Override
        public void injectSignInEmailActivity(SignInEmailActivity signInEmailActivity) {
            injectSignInEmailActivity2(signInEmailActivity);
        }

        @Override
        public void injectTransactionDetailActivity(TransactionDetailActivity transactionDetailActivity) {
        }

        @Override
        public void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity) {
            injectTransactionHistoryActivity2(transactionHistoryActivity);
        }

        @Override
        public void injectWalletActivity(WalletActivity walletActivity) {
            injectWalletActivity2(walletActivity);
        }

        @Override
        public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity2(welcomeActivity);
        }

        @Override
        public void injectWelcomeBaseActivity(WelcomeBaseActivity welcomeBaseActivity) {
            injectWelcomeBaseActivity2(welcomeBaseActivity);
        }

        /**
         * Returns the 33 keys produced by each ViewModel's key factory. This set must name the
         * same classes as the keys in ViewModelCImpl.getHiltViewModelMap. ImmutableSet.of ignores
         * duplicates, so a repeated key would shrink the set without an error.
         */
        @Override
        public Set<String> getViewModelKeys() {
            return ImmutableSet.<String>of(CardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeDetailsLineupsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeDetailsRaiseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeDetailsTimelineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeLobbyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryStateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardFixtureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InviteChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeaguesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PremiumSubscriptionViewmodel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuestComponentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareLineupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TordaZoBaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TordaZoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder on each call. The caller must still set SavedStateHandle and
            // ViewModelLifecycle before build().
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders get this activity component as their parent. So every fragment in
            // this activity shares the activity's ViewModel factory setup and the same singletons.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Writes the singleton LocalStorage into the activity's field through its generated member
         * injector. The same one-line pattern repeats for each activity helper below.
         */
        private DeeplinkActivity injectDeeplinkActivity2(DeeplinkActivity instance) {
            DeeplinkActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private CreateAccountActivity injectCreateAccountActivity2(CreateAccountActivity instance) {
            CreateAccountActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private CreateTeamActivity injectCreateTeamActivity2(CreateTeamActivity instance) {
            CreateTeamActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * Uses CreateUserBaseActivity's injector rather than one named for CreateUserActivity,
         * since the field lives on the base type. The base-class form recurs for SignInActivity,
         * ChallengeDetailsChildActivity, AccountSettingsActivity, SignInEmailActivity and
         * WelcomeActivity.
         */
        private CreateUserActivity injectCreateUserActivity2(CreateUserActivity instance) {
            CreateUserBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private CreateUserBaseActivity injectCreateUserBaseActivity2(CreateUserBaseActivity instance) {
            CreateUserBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private SignInActivity injectSignInActivity2(SignInActivity instance) {
            SignInBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private SignInBaseActivity injectSignInBaseActivity2(SignInBaseActivity instance) {
            SignInBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private RewardsActivity injectRewardsActivity2(RewardsActivity instance) {
            RewardsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsActivity injectChallengeDetailsActivity2(ChallengeDetailsActivity instance) {
            ChallengeDetailsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * The child activity reuses ChallengeDetailsActivity's injector. It therefore inherits
         * that class's LocalStorage field and gets the singleton instance.
         */
        private ChallengeDetailsChildActivity injectChallengeDetailsChildActivity2(
                ChallengeDetailsChildActivity instance) {
            ChallengeDetailsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeInvitationDetailsActivity injectChallengeInvitationDetailsActivity2(
                ChallengeInvitationDetailsActivity instance) {
            ChallengeInvitationDetailsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ConfirmChallengeActivity injectConfirmChallengeActivity2(ConfirmChallengeActivity instance) {
            ConfirmChallengeActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private CreateChallengeActivity injectCreateChallengeActivity2(CreateChallengeActivity instance) {
            CreateChallengeActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private InviteChallengeActivity injectInviteChallengeActivity2(InviteChallengeActivity instance) {
            InviteChallengeActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private JoinedChallengeActivity injectJoinedChallengeActivity2(JoinedChallengeActivity instance) {
            JoinedChallengeActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private TordaZoBaseActivity injectTordaZoBaseActivity2(TordaZoBaseActivity instance) {
            TordaZoBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private MessagesActivity injectMessagesActivity2(MessagesActivity instance) {
            MessagesActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * The unqualified NotificationActivity here resolves to the imported class in the
         * notification package. The setting package's class is handled by
         * injectNotificationActivity3 with fully qualified names.
         */
        private NotificationActivity injectNotificationActivity2(NotificationActivity instance) {
            NotificationActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private OnboardingSlidesActivity injectOnboardingSlidesActivity2(OnboardingSlidesActivity instance) {
            OnboardingSlidesActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private UserProfileActivity injectUserProfileActivity2(UserProfileActivity instance) {
            UserProfileActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private AccountSettingsActivity injectAccountSettingsActivity2(AccountSettingsActivity instance) {
            BaseAccountSettingsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private BaseAccountSettingsActivity injectBaseAccountSettingsActivity2(BaseAccountSettingsActivity instance) {
            BaseAccountSettingsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private EditNameActivity injectEditNameActivity2(EditNameActivity instance) {
            EditNameActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private EditTeamNameActivity injectEditTeamNameActivity2(EditTeamNameActivity instance) {
            EditTeamNameActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * Fully qualified names keep this helper and its injector bound to the setting package's
         * NotificationActivity rather than the imported one.
         */
        private io.tordazo.ui.component.setting.NotificationActivity injectNotificationActivity3(
                io.tordazo.ui.component.setting.NotificationActivity instance) {
            io.tordazo.ui.component.setting.NotificationActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private PrivacySettingsActivity injectPrivacySettingsActivity2(PrivacySettingsActivity instance) {
            PrivacySettingsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * SignInEmailActivity, in the signin package, still uses the authorization package's
         * SignInBaseActivity injector. It gets its storage field through that base class.
         */
        private SignInEmailActivity injectSignInEmailActivity2(SignInEmailActivity instance) {
            SignInBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private TransactionHistoryActivity injectTransactionHistoryActivity2(TransactionHistoryActivity instance) {
            TransactionHistoryActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private WalletActivity injectWalletActivity2(WalletActivity instance) {
            WalletActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
            WelcomeBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * WelcomeBaseActivity and WelcomeActivity both go through this injector, so the two
         * receive the same singleton LocalStorage.
         */
        private WelcomeBaseActivity injectWelcomeBaseActivity2(WelcomeBaseActivity instance) {
            WelcomeBaseActivity_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }
    }

    /**
     * One per fragment instance. Like ActivityCImpl, it discards the Fragment it is built with and
     * keeps only the ancestor chain for injection and for building view components.
     */
    private static final class FragmentCImpl extends TordaZoApplication_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the parent activity component, so fragments use the same ViewModel key
            // set and the same retained parent as their activity. A new factory and builder are
            // still created on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * ChallengeResultDialog has no injected members, so the body is empty. The same holds for
         * the other empty fragment and dialog methods that follow, up to
         * TransactionHistoryFragment.
         */
        @Override
        public void injectChallengeResultDialog(ChallengeResultDialog challengeResultDialog) {
        }

        @Override
        public void injectCompetitionDialogFragment(CompetitionDialogFragment competitionDialogFragment) {
        }

        @Override
        public void injectCountryStateSelectionDialog(CountryStateSelectionDialog countryStateSelectionDialog) {
        }

        @Override
        public void injectDepositProcessingDialog(DepositProcessingDialog depositProcessingDialog) {
        }

        @Override
        public void injectLeaguesFilterDialogFragment(LeaguesFilterDialogFragment leaguesFilterDialogFragment) {
        }

        @Override
        public void injectPlayerLastGameFragment(PlayerLastGameFragment playerLastGameFragment) {
        }

        @Override
        public void injectPlayerPickerFragment(PlayerPickerFragment playerPickerFragment) {
        }

        @Override
        public void injectPlayerProfileFragment(PlayerProfileFragment playerProfileFragment) {
        }

        @Override
        public void injectPlayerSeasonsFragment(PlayerSeasonsFragment playerSeasonsFragment) {
        }

        @Override
        public void injectPlayerUpcomingGamesFragment(PlayerUpcomingGamesFragment playerUpcomingGamesFragment) {
        }

        @Override
        public void injectQuestResultDialog(QuestResultDialog questResultDialog) {
        }

        @Override
        public void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment) {
        }

        /**
         * The one fragment entry point, besides ChatFragment, that injects more than LocalStorage.
         * Its helper also supplies the singleton ForgotPasswordPresenter.
         */
        @Override
        public void injectAuthorizeDialogBase(AuthorizeDialogBase authorizeDialogBase) {
            injectAuthorizeDialogBase2(authorizeDialogBase);
        }

        @Override
        public void injectBoosterCardFragment(BoosterCardFragment boosterCardFragment) {
            injectBoosterCardFragment2(boosterCardFragment);
        }

        @Override
        public void injectBuyCardDialog(BuyCardDialog buyCardDialog) {
            injectBuyCardDialog2(buyCardDialog);
        }

        @Override
        public void injectInventoryFragment(InventoryFragment inventoryFragment) {
            injectInventoryFragment2(inventoryFragment);
        }

        @Override
        public void injectShopFragment(ShopFragment shopFragment) {
            injectShopFragment2(shopFragment);
        }

        @Override
        public void injectChallengeDetailsInfoFragment(ChallengeDetailsInfoFragment challengeDetailsInfoFragment) {
            injectChallengeDetailsInfoFragment2(challengeDetailsInfoFragment);
        }

        @Override
        public void injectChallengeDetailsLineupFragment(ChallengeDetailsLineupFragment challengeDetailsLineupFragment) {
            injectChallengeDetailsLineupFragment2(challengeDetailsLineupFragment);
        }

        @Override
        public void injectChallengeDetailsRaiseFragment(ChallengeDetailsRaiseFragment challengeDetailsRaiseFragment) {
            injectChallengeDetailsRaiseFragment2(challengeDetailsRaiseFragment);
        }

        @Override
        public void injectChallengeDetailsTeamFragment(ChallengeDetailsTeamFragment challengeDetailsTeamFragment) {
            injectChallengeDetailsTeamFragment2(challengeDetailsTeamFragment);
        }

        @Override
        public void injectChallengeDetailsTimelineFragment(ChallengeDetailsTimelineFragment challengeDetailsTimelineFragment) {
            injectChallengeDetailsTimelineFragment2(challengeDetailsTimelineFragment);
        }

        @Override
        public void injectChallengeLobbyFragment(ChallengeLobbyFragment challengeLobbyFragment) {
            injectChallengeLobbyFragment2(challengeLobbyFragment);
        }

        @Override
        public void injectDashboardFixtureFragment(DashboardFixtureFragment dashboardFixtureFragment) {
            injectDashboardFixtureFragment2(dashboardFixtureFragment);
        }

        @Override
        public void injectDashboardFragment(DashboardFragment dashboardFragment) {
            injectDashboardFragment2(dashboardFragment);
        }

        @Override
        public void injectQuestPopupActiveCompletedFragment(QuestPopupActiveCompletedFragment questPopupActiveCompletedFragment) {
            injectQuestPopupActiveCompletedFragment2(questPopupActiveCompletedFragment);
        }

        @Override
        public void injectQuestPopupBonusFragment(QuestPopupBonusFragment questPopupBonusFragment) {
            injectQuestPopupBonusFragment2(questPopupBonusFragment);
        }

        @Override
        public void injectQuestPopupFragment(QuestPopupFragment questPopupFragment) {
            injectQuestPopupFragment2(questPopupFragment);
        }

        @Override
        public void injectQuestsFragment(QuestsFragment questsFragment) {
            injectQuestsFragment2(questsFragment);
        }

        @Override
        public void injectLeaderboardFragment(LeaderboardFragment leaderboardFragment) {
            injectLeaderboardFragment2(leaderboardFragment);
        }

        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            injectChatFragment2(chatFragment);
        }

        @Override
        public void injectMessagesFragment(MessagesFragment messagesFragment) {
            injectMessagesFragment2(messagesFragment);
        }

        @Override
        public void injectLineUpFragment(LineUpFragment lineUpFragment) {
            injectLineUpFragment2(lineUpFragment);
        }

        @Override
        public void injectMyTeamFragment(MyTeamFragment myTeamFragment) {
            injectMyTeamFragment2(myTeamFragment);
        }

        @Override
        public void injectNoMatchesTodayDialog(NoMatchesTodayDialog noMatchesTodayDialog) {
            injectNoMatchesTodayDialog2(noMatchesTodayDialog);
        }

        @Override
        public void injectShareLineupBGSelectionFragment(ShareLineupBGSelectionFragment shareLineupBGSelectionFragment) {
            injectShareLineupBGSelectionFragment2(shareLineupBGSelectionFragment);
        }

        @Override
        public void injectShareLineupFragment(ShareLineupFragment shareLineupFragment) {
            injectShareLineupFragment2(shareLineupFragment);
        }

        @Override
        public void injectOnboardingSlidesFragment(OnboardingSlidesFragment onboardingSlidesFragment) {
            injectOnboardingSlidesFragment2(onboardingSlidesFragment);
        }

        @Override
        public void injectPremiumSubscriptionFragment(PremiumSubscriptionFragment premiumSubscriptionFragment) {
            injectPremiumSubscriptionFragment2(premiumSubscriptionFragment);
        }

        @Override
        public void injectFriendsFragment(FriendsFragment friendsFragment) {
            injectFriendsFragment2(friendsFragment);
        }

        @Override
        public void injectLineupCreatedDialog(LineupCreatedDialog lineupCreatedDialog) {
            injectLineupCreatedDialog2(lineupCreatedDialog);
        }

        @Override
        public void injectReceiptDialog(ReceiptDialog receiptDialog) {
            injectReceiptDialog2(receiptDialog);
        }

        /**
         * The presenter is fetched first. On first use its get() builds AuthInteractor, RestApi,
         * Retrofit and LocalStorage, so the LocalStorage fetched on the next line is the same
         * cached object the interactor already holds.
         */
        private AuthorizeDialogBase injectAuthorizeDialogBase2(AuthorizeDialogBase instance) {
            AuthorizeDialogBase_MembersInjector.injectPresenter(instance, singletonCImpl.provideForgotPasswordPresenterProvider.get());
            AuthorizeDialogBase_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * Like most fragment helpers, this writes only the singleton LocalStorage and returns the
         * instance. The pattern differs only for AuthorizeDialogBase and ChatFragment.
         */
        private BoosterCardFragment injectBoosterCardFragment2(BoosterCardFragment instance) {
            BoosterCardFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private BuyCardDialog injectBuyCardDialog2(BuyCardDialog instance) {
            BuyCardDialog_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private InventoryFragment injectInventoryFragment2(InventoryFragment instance) {
            InventoryFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ShopFragment injectShopFragment2(ShopFragment instance) {
            ShopFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsInfoFragment injectChallengeDetailsInfoFragment2(ChallengeDetailsInfoFragment instance) {
            ChallengeDetailsInfoFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsLineupFragment injectChallengeDetailsLineupFragment2(
                ChallengeDetailsLineupFragment instance) {
            ChallengeDetailsLineupFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsRaiseFragment injectChallengeDetailsRaiseFragment2(
                ChallengeDetailsRaiseFragment instance) {
            ChallengeDetailsRaiseFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsTeamFragment injectChallengeDetailsTeamFragment2(
                ChallengeDetailsTeamFragment instance) {
            ChallengeDetailsTeamFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeDetailsTimelineFragment injectChallengeDetailsTimelineFragment2(
                ChallengeDetailsTimelineFragment instance) {
            ChallengeDetailsTimelineFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ChallengeLobbyFragment injectChallengeLobbyFragment2(ChallengeLobbyFragment instance) {
            ChallengeLobbyFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private DashboardFixtureFragment injectDashboardFixtureFragment2(DashboardFixtureFragment instance) {
            DashboardFixtureFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
            DashboardFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private QuestPopupActiveCompletedFragment injectQuestPopupActiveCompletedFragment2(
                QuestPopupActiveCompletedFragment instance) {
            QuestPopupActiveCompletedFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private QuestPopupBonusFragment injectQuestPopupBonusFragment2(QuestPopupBonusFragment instance) {
            QuestPopupBonusFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private QuestPopupFragment injectQuestPopupFragment2(QuestPopupFragment instance) {
            QuestPopupFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private QuestsFragment injectQuestsFragment2(QuestsFragment instance) {
            QuestsFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private LeaderboardFragment injectLeaderboardFragment2(LeaderboardFragment instance) {
            LeaderboardFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * Injects three members. The presenter and LocalStorage are singletons, while UserService
         * comes from this fragment component's own factory method, so each ChatFragment injection
         * gets a new UserService.
         */
        private ChatFragment injectChatFragment2(ChatFragment instance) {
            ChatFragment_MembersInjector.injectPresenter(instance, singletonCImpl.provideMessagesPresenterProvider.get());
            ChatFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            ChatFragment_MembersInjector.injectUserService(instance, userService());
            return instance;

        }

        /**
         * Builds a UserService with the same three singleton inputs as the ViewModel and service
         * components use. The object is separate from any ViewModel's UserService, and
         * ChatFragment is its only caller here.
         */
        private UserService userService() {
            return new UserService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        private MessagesFragment injectMessagesFragment2(MessagesFragment instance) {
            MessagesFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private LineUpFragment injectLineUpFragment2(LineUpFragment instance) {
            LineUpFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private MyTeamFragment injectMyTeamFragment2(MyTeamFragment instance) {
            MyTeamFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private NoMatchesTodayDialog injectNoMatchesTodayDialog2(NoMatchesTodayDialog instance) {
            NoMatchesTodayDialog_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ShareLineupBGSelectionFragment injectShareLineupBGSelectionFragment2(
                ShareLineupBGSelectionFragment instance) {
            ShareLineupBGSelectionFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private ShareLineupFragment injectShareLineupFragment2(ShareLineupFragment instance) {
            ShareLineupFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private OnboardingSlidesFragment injectOnboardingSlidesFragment2(OnboardingSlidesFragment instance) {
            OnboardingSlidesFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private PremiumSubscriptionFragment injectPremiumSubscriptionFragment2(PremiumSubscriptionFragment instance) {
            PremiumSubscriptionFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private FriendsFragment injectFriendsFragment2(FriendsFragment instance) {
            FriendsFragment_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private LineupCreatedDialog injectLineupCreatedDialog2(LineupCreatedDialog instance) {
            LineupCreatedDialog_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        /**
         * Last fragment helper. ReceiptDialog gets only the singleton LocalStorage, in the same
         * way as the other dialog helpers above.
         */
        private ReceiptDialog injectReceiptDialog2(ReceiptDialog instance) {
            ReceiptDialog_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }
    }

    /**
     * Component for a view inside a fragment. It declares no inject methods and does not keep the
     * View. It only stores references to its four ancestors.
     */
    private static final class ViewWithFragmentCImpl extends TordaZoApplication_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                                      ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Component for a view attached directly to an activity. Its parent chain stops at
     * ActivityCImpl, and like the fragment-view component it declares no injection work.
     */
    private static final class ViewCImpl extends TordaZoApplication_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                          ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Injects Android services. Its parent is the singleton alone, so services share cached
     * objects with the UI but get their own UserService instances.
     */
    private static final class ServiceCImpl extends TordaZoApplication_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;

        }

        /**
         * Builds a new UserService on each call, and TokenBackgroundService is its only caller
         * here. Injecting that service twice yields two UserService objects, both holding the same
         * singleton LocalStorage.
         */
        private UserService userService() {
            return new UserService(singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.moshiServiceGeneratorProvider.get(), singletonCImpl.provideNetworkConnectivityProvider.get());
        }

        @Override
        public void injectTokenBackgroundService(TokenBackgroundService tokenBackgroundService) {
            injectTokenBackgroundService2(tokenBackgroundService);
        }

        @Override
        public void injectFirebasePushNotificationService(FirebasePushNotificationService firebasePushNotificationService) {
            injectFirebasePushNotificationService2(firebasePushNotificationService);
        }

        /**
         * UserService is set before LocalStorage. Both paths end at the singleton LocalStorage
         * provider, so the service's own field and the UserService inside it refer to the same
         * storage object.
         */
        private TokenBackgroundService injectTokenBackgroundService2(TokenBackgroundService instance) {
            TokenBackgroundService_MembersInjector.injectUserService(instance, userService());
            TokenBackgroundService_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }

        private FirebasePushNotificationService injectFirebasePushNotificationService2(
                FirebasePushNotificationService instance) {
            // The push notification service receives only the singleton LocalStorage. Any network
            // work it does goes through objects it obtains by other means.
            FirebasePushNotificationService_MembersInjector.injectLocalStorage(instance, singletonCImpl.provideLocalStorageProvider.get());
            return instance;
        }
    }
}

/*
 * Builds the app's dependency-injection tree with Dagger and Hilt. A singleton root sits at the
 * top, with child components for retained activity state, activities, view models, fragments,
 * views, views inside fragments, and services. Each parent reaches a child only through a small
 * builder module, so the tree is: root to activity-retained and service; activity-retained to
 * activity and view-model; activity to fragment and view; fragment to view-with-fragment.
 * Components extend per-class injector interfaces and entry-point interfaces, which Hilt's
 * component managers use to inject screens and to fetch child builders from a live parent. A child
 * can only be built after its parent exists.
 */
package io.tordazo;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.tordazo.di.AppModule;
import io.tordazo.di.AuthModule;
import io.tordazo.di.DispatcherModule;
import io.tordazo.di.MessagesModule;
import io.tordazo.di.NetworkModule;
import io.tordazo.di.RealmModule;
import io.tordazo.service.api.TokenBackgroundService_GeneratedInjector;
import io.tordazo.service.notification.FirebasePushNotificationService_GeneratedInjector;
import io.tordazo.ui.base.AuthorizeDialogBase_GeneratedInjector;
import io.tordazo.ui.component.DeeplinkActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.CountryStateSelectionDialog_GeneratedInjector;
import io.tordazo.ui.component.authorization.CountryStateViewModel_HiltModules;
import io.tordazo.ui.component.authorization.CreateAccountActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.CreateTeamActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.CreateTeamViewModel_HiltModules;
import io.tordazo.ui.component.authorization.CreateUserActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.CreateUserBaseActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.NewPasswordActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.PasswordViewModel_HiltModules;
import io.tordazo.ui.component.authorization.SignInActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.SignInBaseActivity_GeneratedInjector;
import io.tordazo.ui.component.authorization.SignInViewModel_HiltModules;
import io.tordazo.ui.component.authorization.SignUpViewModel_HiltModules;
import io.tordazo.ui.component.cardshop.BoosterCardFragment_GeneratedInjector;
import io.tordazo.ui.component.cardshop.BuyCardDialog_GeneratedInjector;
import io.tordazo.ui.component.cardshop.CardViewModel_HiltModules;
import io.tordazo.ui.component.cardshop.InventoryFragment_GeneratedInjector;
import io.tordazo.ui.component.cardshop.RewardsActivity_GeneratedInjector;
import io.tordazo.ui.component.cardshop.ShopFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsChildActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsInfoFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsLineupsViewModel_HiltModules;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsRaiseViewModel_HiltModules;
import io.tordazo.ui.component.challenge.ChallengeDetailsTeamFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeDetailsTimelineViewModel_HiltModules;
import io.tordazo.ui.component.challenge.ChallengeDetailsViewModel_HiltModules;
import io.tordazo.ui.component.challenge.ChallengeInvitationDetailsActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeLobbyFragment_GeneratedInjector;
import io.tordazo.ui.component.challenge.ChallengeLobbyViewModel_HiltModules;
import io.tordazo.ui.component.challenge.ChallengeResultDialog_GeneratedInjector;
import io.tordazo.ui.component.challenge.ConfirmChallengeActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.ConfirmChallengeViewModel_HiltModules;
import io.tordazo.ui.component.challenge.CreateChallengeActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.CreateChallengeViewModel_HiltModules;
import io.tordazo.ui.component.challenge.InviteChallengeActivity_GeneratedInjector;
import io.tordazo.ui.component.challenge.InviteChallengeViewModel_HiltModules;
import io.tordazo.ui.component.challenge.JoinedChallengeActivity_GeneratedInjector;
import io.tordazo.ui.component.dashboard.CompetitionDialogFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.DashboardFixtureFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.DashboardFixtureViewModel_HiltModules;
import io.tordazo.ui.component.dashboard.DashboardFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.DashboardViewModel_HiltModules;
import io.tordazo.ui.component.dashboard.LeaguesViewModel_HiltModules;
import io.tordazo.ui.component.dashboard.quest.QuestComponentViewModel_HiltModules;
import io.tordazo.ui.component.dashboard.quest.QuestPopupActiveCompletedFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.quest.QuestPopupBonusFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.quest.QuestPopupFragment_GeneratedInjector;
import io.tordazo.ui.component.dashboard.quest.QuestResultDialog_GeneratedInjector;
import io.tordazo.ui.component.dashboard.quest.QuestsFragment_GeneratedInjector;
import io.tordazo.ui.component.kyc.KYCRequirementActivity_GeneratedInjector;
import io.tordazo.ui.component.leaderboard.LeaderboardFragment_GeneratedInjector;
import io.tordazo.ui.component.leaderboard.LeaderboardViewModel_HiltModules;
import io.tordazo.ui.component.main.TordaZoBaseActivity_GeneratedInjector;
import io.tordazo.ui.component.main.TordaZoBaseViewModel_HiltModules;
import io.tordazo.ui.component.main.TordaZoViewModel_HiltModules;
import io.tordazo.ui.component.message.ChatFragment_GeneratedInjector;
import io.tordazo.ui.component.message.MessagesActivity_GeneratedInjector;
import io.tordazo.ui.component.message.MessagesFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.LeaguesFilterDialogFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.LineUpFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.MyTeamFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.MyTeamViewModel_HiltModules;
import io.tordazo.ui.component.myteam.NoMatchesTodayDialog_GeneratedInjector;
import io.tordazo.ui.component.myteam.PlayerLastGameFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.PlayerPickerFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.PlayerPickerViewModel_HiltModules;
import io.tordazo.ui.component.myteam.PlayerProfileFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.PlayerProfileViewModel_HiltModules;
import io.tordazo.ui.component.myteam.PlayerSeasonsFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.PlayerUpcomingGamesFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.ShareLineupBGSelectionFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.ShareLineupFragment_GeneratedInjector;
import io.tordazo.ui.component.myteam.ShareLineupViewModel_HiltModules;
import io.tordazo.ui.component.notification.NotificationActivity_GeneratedInjector;
import io.tordazo.ui.component.notification.NotificationViewModel_HiltModules;
import io.tordazo.ui.component.notification.PushNotificationActivity_GeneratedInjector;
import io.tordazo.ui.component.onboarding.OnboardingSlidesActivity_GeneratedInjector;
import io.tordazo.ui.component.onboarding.OnboardingSlidesFragment_GeneratedInjector;
import io.tordazo.ui.component.premium.PremiumSubscriptionFragment_GeneratedInjector;
import io.tordazo.ui.component.premium.PremiumSubscriptionViewmodel_HiltModules;
import io.tordazo.ui.component.profile.AccountProfileActivity_GeneratedInjector;
import io.tordazo.ui.component.profile.ProfileViewModel_HiltModules;
import io.tordazo.ui.component.profile.UserProfileActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.AccountSettingsActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.BaseAccountSettingsActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.EditNameActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.EditTeamNameActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.FriendsActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.FriendsFragment_GeneratedInjector;
import io.tordazo.ui.component.setting.LanguageSettingsActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.PrivacySettingsActivity_GeneratedInjector;
import io.tordazo.ui.component.setting.SettingViewModel_HiltModules;
import io.tordazo.ui.component.setting.SettingsActivity_GeneratedInjector;
import io.tordazo.ui.component.signin.SignInEmailActivity_GeneratedInjector;
import io.tordazo.ui.component.wallet.TransactionDetailActivity_GeneratedInjector;
import io.tordazo.ui.component.wallet.TransactionDetailViewModel_HiltModules;
import io.tordazo.ui.component.wallet.TransactionHistoryActivity_GeneratedInjector;
import io.tordazo.ui.component.wallet.TransactionHistoryFragment_GeneratedInjector;
import io.tordazo.ui.component.wallet.TransactionHistoryViewModel_HiltModules;
import io.tordazo.ui.component.wallet.WalletActivity_GeneratedInjector;
import io.tordazo.ui.component.wallet.WalletViewModel_HiltModules;
import io.tordazo.ui.component.welcome.WelcomeActivity_GeneratedInjector;
import io.tordazo.ui.component.welcome.WelcomeBaseActivity_GeneratedInjector;
import io.tordazo.ui.component.welcome.WelcomeViewModel_HiltModules;
import io.tordazo.ui.custom.DepositProcessingDialog_GeneratedInjector;
import io.tordazo.ui.custom.LineupCreatedDialog_GeneratedInjector;
import io.tordazo.utils.ReceiptDialog_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Works only as a namespace for the nested component and module types. Whatever creates the root
 * SingletonC, and every child below it, refers to these nested types by name, so renaming or
 * moving one breaks those lookups.
 */
public final class TordaZoApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from ever being instantiated; the nested types are
   * all that matters here.
   */
  private TordaZoApplication_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents, together with installing this module on
   * FragmentC, makes it a child of FragmentC. Because of that, Dagger adds
   * ViewWithFragmentC.Builder to FragmentC's graph.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete child builder to Hilt's ViewWithFragmentComponentBuilder interface.
     * Anything asking FragmentC for that interface, such as ViewComponentManager through
     * FragmentC's entry point, receives this builder. No ViewWithFragmentC exists until build() is
     * called on it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, this module makes FragmentC a child of ActivityC. A fragment component
   * can then be built only from an existing activity component, and it sees every activity
   * binding.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements. Without this alias, that entry point would have no binding and
     * the graph would fail to resolve.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed on ActivityC, so ViewC is a sibling of FragmentC. Views attached straight to an
   * activity get activity bindings but nothing from a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Satisfies ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC. That is the path
     * by which plain views reach a ViewC builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC. View-model components therefore hang off
   * the retained component, live beside activity components, and cannot see activity-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityC is a descendant of ActivityRetainedC, so it can see this builder binding. It hands
     * the binding to Hilt's view-model factory through
     * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC. Every activity component is created under a
   * retained component and shares that component's scoped instances.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reads this builder through the ActivityComponentBuilderEntryPoint
     * on ActivityRetainedC. An ActivityC is therefore always created after, and from, its retained
     * parent.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on the root SingletonC, which makes ActivityRetainedC the root's child on the UI
   * side of the tree.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through SingletonC's
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
     * Creating an ActivityRetainedC therefore needs the root component to exist first.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed on SingletonC, so services sit directly under the root. They see singleton
   * bindings but none from the activity side of the tree.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC. That
     * entry point is the path services use to get their component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A leaf with no modules and no injector interfaces of its own. Anything it resolves comes from
   * FragmentC, ActivityC, ActivityRetainedC or SingletonC above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares no members; every method comes from Hilt's ViewWithFragmentComponentBuilder, which
     * Dagger implements for this subcomponent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector supertype adds one inject method for a fragment or dialog class. A
   * fragment missing from this list cannot be member-injected from FragmentC.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view-model
   * factory. ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint lets views inside a
   * fragment reach their builder. The only module here is ViewWithFragmentCBuilderModule, so any
   * other bindings a fragment needs must come from ancestors.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, AuthorizeDialogBase_GeneratedInjector,
      CountryStateSelectionDialog_GeneratedInjector, BoosterCardFragment_GeneratedInjector,
      BuyCardDialog_GeneratedInjector, InventoryFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector, ChallengeDetailsInfoFragment_GeneratedInjector,
      ChallengeDetailsLineupFragment_GeneratedInjector,
      ChallengeDetailsRaiseFragment_GeneratedInjector,
      ChallengeDetailsTeamFragment_GeneratedInjector,
      ChallengeDetailsTimelineFragment_GeneratedInjector,
      ChallengeLobbyFragment_GeneratedInjector, ChallengeResultDialog_GeneratedInjector,
      CompetitionDialogFragment_GeneratedInjector, DashboardFixtureFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector, QuestPopupActiveCompletedFragment_GeneratedInjector,
      QuestPopupBonusFragment_GeneratedInjector, QuestPopupFragment_GeneratedInjector,
      QuestResultDialog_GeneratedInjector, QuestsFragment_GeneratedInjector,
      LeaderboardFragment_GeneratedInjector, ChatFragment_GeneratedInjector,
      MessagesFragment_GeneratedInjector, LeaguesFilterDialogFragment_GeneratedInjector,
      LineUpFragment_GeneratedInjector, MyTeamFragment_GeneratedInjector,
      NoMatchesTodayDialog_GeneratedInjector, PlayerLastGameFragment_GeneratedInjector,
      PlayerPickerFragment_GeneratedInjector, PlayerProfileFragment_GeneratedInjector,
      PlayerSeasonsFragment_GeneratedInjector, PlayerUpcomingGamesFragment_GeneratedInjector,
      ShareLineupBGSelectionFragment_GeneratedInjector, ShareLineupFragment_GeneratedInjector,
      OnboardingSlidesFragment_GeneratedInjector, PremiumSubscriptionFragment_GeneratedInjector,
      FriendsFragment_GeneratedInjector, TransactionHistoryFragment_GeneratedInjector,
      DepositProcessingDialog_GeneratedInjector, LineupCreatedDialog_GeneratedInjector,
      ReceiptDialog_GeneratedInjector {
    // Uses Hilt's FragmentComponentBuilder contract unchanged, so one FragmentC is built per
    // fragment through FragmentComponentManager.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors, so a view injected from here can use only bindings from ActivityC
   * and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Adds nothing to Hilt's ViewComponentBuilder; Dagger supplies the implementation.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here contributes one view model's provider to the map that
   * ViewModelFactoriesEntryPoint exposes to Hilt's factory. These 33 view-model names match, one
   * for one, the KeyModule list on ActivityRetainedC. Adding a view model needs both halves: a key
   * without its BindsModule leaves the factory with no provider for it.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry here that is not tied to a
   * specific view model.
   */
  @Subcomponent(
      modules = {
          CardViewModel_HiltModules.BindsModule.class,
          ChallengeDetailsLineupsViewModel_HiltModules.BindsModule.class,
          ChallengeDetailsRaiseViewModel_HiltModules.BindsModule.class,
          ChallengeDetailsTimelineViewModel_HiltModules.BindsModule.class,
          ChallengeDetailsViewModel_HiltModules.BindsModule.class,
          ChallengeLobbyViewModel_HiltModules.BindsModule.class,
          ConfirmChallengeViewModel_HiltModules.BindsModule.class,
          CountryStateViewModel_HiltModules.BindsModule.class,
          CreateChallengeViewModel_HiltModules.BindsModule.class,
          CreateTeamViewModel_HiltModules.BindsModule.class,
          DashboardFixtureViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InviteChallengeViewModel_HiltModules.BindsModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          LeaguesViewModel_HiltModules.BindsModule.class,
          MyTeamViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PlayerPickerViewModel_HiltModules.BindsModule.class,
          PlayerProfileViewModel_HiltModules.BindsModule.class,
          PremiumSubscriptionViewmodel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QuestComponentViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShareLineupViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          TransactionDetailViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          TordaZoBaseViewModel_HiltModules.BindsModule.class,
          TordaZoViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's factory builds a fresh ViewModelC for each view model it creates, through this
    // builder interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs FragmentCBuilderModule and ViewCBuilderModule, which hangs fragments and views under
   * each activity. The activity and default-factory wrapper modules supply Hilt's activity-level
   * bindings. Two different NotificationActivity injectors are listed: the one from the
   * notification package is imported, and the one from the setting package is written fully
   * qualified because the simple names collide. Each activity needing injection must appear among
   * these supertypes.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      DeeplinkActivity_GeneratedInjector, CreateAccountActivity_GeneratedInjector,
      CreateTeamActivity_GeneratedInjector, CreateUserActivity_GeneratedInjector,
      CreateUserBaseActivity_GeneratedInjector, NewPasswordActivity_GeneratedInjector,
      SignInActivity_GeneratedInjector, SignInBaseActivity_GeneratedInjector,
      RewardsActivity_GeneratedInjector, ChallengeDetailsActivity_GeneratedInjector,
      ChallengeDetailsChildActivity_GeneratedInjector,
      ChallengeInvitationDetailsActivity_GeneratedInjector,
      ConfirmChallengeActivity_GeneratedInjector, CreateChallengeActivity_GeneratedInjector,
      InviteChallengeActivity_GeneratedInjector, JoinedChallengeActivity_GeneratedInjector,
      KYCRequirementActivity_GeneratedInjector, TordaZoBaseActivity_GeneratedInjector,
      MessagesActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
      PushNotificationActivity_GeneratedInjector, OnboardingSlidesActivity_GeneratedInjector,
      AccountProfileActivity_GeneratedInjector, UserProfileActivity_GeneratedInjector,
      AccountSettingsActivity_GeneratedInjector, BaseAccountSettingsActivity_GeneratedInjector,
      EditNameActivity_GeneratedInjector, EditTeamNameActivity_GeneratedInjector,
      FriendsActivity_GeneratedInjector, LanguageSettingsActivity_GeneratedInjector,
      io.tordazo.ui.component.setting.NotificationActivity_GeneratedInjector,
      PrivacySettingsActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector, SignInEmailActivity_GeneratedInjector,
      TransactionDetailActivity_GeneratedInjector, TransactionHistoryActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector,
      WelcomeBaseActivity_GeneratedInjector {
    // Uses Hilt's ActivityComponentBuilder unchanged; ActivityComponentManager builds one
    // ActivityC per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CardViewModel_HiltModules.KeyModule.class,
          ChallengeDetailsLineupsViewModel_HiltModules.KeyModule.class,
          ChallengeDetailsRaiseViewModel_HiltModules.KeyModule.class,
          ChallengeDetailsTimelineViewModel_HiltModules.KeyModule.class,
          ChallengeDetailsViewModel_HiltModules.KeyModule.class,
          ChallengeLobbyViewModel_HiltModules.KeyModule.class,
          ConfirmChallengeViewModel_HiltModules.KeyModule.class,
          CountryStateViewModel_HiltModules.KeyModule.class,
          CreateChallengeViewModel_HiltModules.KeyModule.class,
          CreateTeamViewModel_HiltModules.KeyModule.class,
          DashboardFixtureViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InviteChallengeViewModel_HiltModules.KeyModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          LeaguesViewModel_HiltModules.KeyModule.class,
          MyTeamViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PlayerPickerViewModel_HiltModules.KeyModule.class,
          PlayerProfileViewModel_HiltModules.KeyModule.class,
          PremiumSubscriptionViewmodel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QuestComponentViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShareLineupViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          TransactionDetailViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TordaZoBaseViewModel_HiltModules.KeyModule.class,
          TordaZoViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityRetainedComponentManager builds this through the entry point on SingletonC,
    // so the root must already exist.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Only TokenBackgroundService and FirebasePushNotificationService can be injected here. The
   * component declares no modules, so both services draw every dependency from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent, TokenBackgroundService_GeneratedInjector,
      FirebasePushNotificationService_GeneratedInjector {
    /**
     * Relies on Hilt's ServiceComponentBuilder contract; one ServiceC is built per service through
     * ServiceComponentManager.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MessagesModule.class,
          NetworkModule.class,
          RealmModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TordaZoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}

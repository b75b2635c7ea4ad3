/*
 * Builds view models for many screens from one factory type: the code given at construction picks
 * which view model create returns, each built with the stored Application. create accepts a
 * requested class only when it can be assigned from the chosen view model's class, and throws
 * IllegalArgumentException otherwise. So each factory instance serves a single view model. Code 0
 * builds BalanceViewModel, codes 1 to 25 build the others in case order, and every other code, 26
 * and negatives included, builds ActivityViewModel.
 */
package app.balance;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bonus.BonusViewModel;
import app.booking.BookingViewModel;
import app.certificate.CertificateViewModel;
import app.common.PickerViewModel;
import app.belnotix.CustomerSearchViewModel;
import app.feedback.form.FeedbackViewModel;
import app.games.GameListViewModel;
import app.gyms.GymListViewModel;
import app.home.HomeViewModel;
import app.items.ItemsViewModel;
import app.membership5.MembershipViewModel;
import app.membership6.PaymentViewModel;
import app.menu.AccountViewModel;
import app.offer.ui.OfferDataViewModel;
import app.roomrent.RoomRentViewModel;
import app.screens.order.ScheduleDetailViewModel;
import app.signup.VerificationViewModel;
import app.startup.StartupViewModel;
import app.training.TrainingViewModel;
import app.ui.servicepack.ServicePackViewModel;
import app.useractivity.ActivityViewModel;
import notifications.NotificationsViewModel;
import password.ContactViewModel;
import prirelia.ActionCardViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
	/**
	 * Handed to whichever view model create builds.
	 */
	public final Application application;
	/**
	 * Fixed at construction; picks one branch in create.
	 */
	public final int type;

	/**
	 * type is stored before the switch, so it is set whichever branch runs.
	 */
	public ViewModelFactory(Application app, int type) {
		this.type = type;
		// Every branch, default included, stores app the same way, so any int is accepted here and
		// the code only takes effect in create.
		switch (type) {
			case 1:
				this.application = app;
				break;
			case 2:
				this.application = app;
				break;
			case 3:
				this.application = app;
				break;
			case 4:
				this.application = app;
				break;
			case 5:
				this.application = app;
				break;
			case 6:
				this.application = app;
				break;
			case 7:
				this.application = app;
				break;
			case 8:
				this.application = app;
				break;
			case 9:
				this.application = app;
				break;
			case 10:
				this.application = app;
				break;
			case 11:
				this.application = app;
				break;
			case 12:
				this.application = app;
				break;
			case 13:
				this.application = app;
				break;
			case 14:
				this.application = app;
				break;
			case 15:
				this.application = app;
				break;
			case 16:
				this.application = app;
				break;
			case 17:
				this.application = app;
				break;
			case 18:
				this.application = app;
				break;
			case 19:
				this.application = app;
				break;
			case 20:
				this.application = app;
				break;
			case 21:
				this.application = app;
				break;
			case 22:
				this.application = app;
				break;
			case 23:
				this.application = app;
				break;
			case 24:
				this.application = app;
				break;
			case 25:
				this.application = app;
				break;
			case 26:
				this.application = app;
				break;
			default:
				this.application = app;
				break;
		}
	}

	/**
	 * ViewModelProvider calls this when its store has no instance for the key; each call builds a
	 * new view model.
	 */
	@Override
	public final ViewModel create(Class cls) {
		Application application = this.application;
		// Cases 0 to 25 plus default; the constructor switch starts at 1, but code 0 still works
		// there through its default.
		switch (this.type) {
			case 0:
				// isAssignableFrom is true when cls is BalanceViewModel or one of its supertypes,
				// so asking for ViewModel.class works, while asking for BonusViewModel from code 0
				// throws.
				if (cls.isAssignableFrom(BalanceViewModel.class)) {
					// A new BalanceViewModel reads its caches and queues a balance request in its
					// constructor, so creation has those side effects.
					return new BalanceViewModel(application);
				}
				// Message wording and case differ between branches, but every mismatch throws the
				// same exception type, so match on the type rather than the text.
				throw new IllegalArgumentException("Unknown view model");
			case 1:
				// Each remaining case follows the same check-then-construct pattern as code 0,
				// with only the class and message changing.
				if (cls.isAssignableFrom(BonusViewModel.class)) {
					return new BonusViewModel(application);
				}
				throw new IllegalArgumentException("Unknown view model");
			case 2:
				if (cls.isAssignableFrom(GymListViewModel.class)) {
					return new GymListViewModel(application);
				}
				throw new IllegalArgumentException("Unknown view model");
			case 3:
				if (cls.isAssignableFrom(BookingViewModel.class)) {
					return new BookingViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 4:
				// Fully qualified because another class named BookingViewModel is imported for
				// code 3.
				if (cls.isAssignableFrom(app.booking2.BookingViewModel.class)) {
					return new app.booking2.BookingViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 5:
				if (cls.isAssignableFrom(CertificateViewModel.class)) {
					return new CertificateViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 6:
				if (cls.isAssignableFrom(TrainingViewModel.class)) {
					return new TrainingViewModel(application);
				}
				throw new IllegalArgumentException("Unknown view model");
			case 7:
				if (cls.isAssignableFrom(PickerViewModel.class)) {
					return new PickerViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 8:
				if (cls.isAssignableFrom(MembershipViewModel.class)) {
					return new MembershipViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 9:
				if (cls.isAssignableFrom(FeedbackViewModel.class)) {
					return new FeedbackViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 10:
				if (cls.isAssignableFrom(GameListViewModel.class)) {
					return new GameListViewModel(application);
				}
				// Some messages name other factories; they are fixed strings and do not change
				// which class is built.
				throw new IllegalArgumentException("unknown view model in GameListViewModelFactory");
			case 11:
				if (cls.isAssignableFrom(HomeViewModel.class)) {
					return new HomeViewModel(application);
				}
				throw new IllegalArgumentException("unknown model class");
			case 12:
				if (cls.isAssignableFrom(CustomerSearchViewModel.class)) {
					return new CustomerSearchViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model in BelnoTixViewModelFactory");
			case 13:
				if (cls.isAssignableFrom(ItemsViewModel.class)) {
					return new ItemsViewModel(application);
				}
				throw new IllegalArgumentException("MembershipHistoryViewModelFactory");
			case 14:
				if (cls.isAssignableFrom(OfferDataViewModel.class)) {
					return new OfferDataViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model in OfferDataViewModelFactory");
			case 15:
				if (cls.isAssignableFrom(PaymentViewModel.class)) {
					return new PaymentViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model in MembershipOrderViewModelFactory");
			case 16:
				if (cls.isAssignableFrom(AccountViewModel.class)) {
					return new AccountViewModel(application);
				}
				throw new IllegalArgumentException("Unknown model class");
			case 17:
				if (cls.isAssignableFrom(NotificationsViewModel.class)) {
					return new NotificationsViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 18:
				if (cls.isAssignableFrom(ServicePackViewModel.class)) {
					return new ServicePackViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 19:
				if (cls.isAssignableFrom(ContactViewModel.class)) {
					return new ContactViewModel(application);
				}
				throw new IllegalArgumentException("Unknown ViewModel class");
			case 20:
				if (cls.isAssignableFrom(ActionCardViewModel.class)) {
					return new ActionCardViewModel(application);
				}
				throw new IllegalArgumentException("Unknown ViewModel class in PrireLiaViewModelFactory");
			case 21:
				if (cls.isAssignableFrom(RoomRentViewModel.class)) {
					return new RoomRentViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 22:
				if (cls.isAssignableFrom(ScheduleDetailViewModel.class)) {
					return new ScheduleDetailViewModel(application);
				}
				throw new IllegalArgumentException("Unknown ViewModel class");
			case 23:
				// Fully qualified for the same reason as code 4: TrainingViewModel from
				// app.training is imported for code 6.
				if (cls.isAssignableFrom(app.training2.TrainingViewModel.class)) {
					return new app.training2.TrainingViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
			case 24:
				if (cls.isAssignableFrom(VerificationViewModel.class)) {
					return new VerificationViewModel(application);
				}
				throw new IllegalArgumentException("Unknown ViewModel class");
			case 25:
				if (cls.isAssignableFrom(StartupViewModel.class)) {
					return new StartupViewModel(application);
				}
				throw new IllegalArgumentException("Unknown view model");
			// Reached for 26 and any code outside 0 to 25, including negatives.
			default:
				if (cls.isAssignableFrom(ActivityViewModel.class)) {
					return new ActivityViewModel(application);
				}
				throw new IllegalArgumentException("unknown view model");
		}
	}
}

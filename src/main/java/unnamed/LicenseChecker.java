/*
 * Reads and classifies the application's installed license using the de.schlichtherle license
 * library: prepare() lazily builds the manager and parameter objects, then loadLicense, verify and
 * uninstall each run a fresh LicenseInstaller over that manager and keep the resulting
 * LicenseContent. The getters split the license's comma-separated info text into fields (licensee
 * name, company, license type, version, edition, note), and most of the is-predicates compare the
 * type field against fixed values. verify also rejects listed licensee names and accepts only
 * certain versions or an issue date inside a fixed window. The two build methods format these
 * fields as HTML or plain text for display.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.Messages;

public class LicenseChecker {

	 /**
	  * Created once by prepare() and passed to every LicenseInstaller; it is built with a
	  * reference back to this checker.
	  */
	 private LicenseHandler manager;
	 /**
	  * Message of the last failed load or verify; prepare() resets it to an empty string at the
	  * start of every install, load or uninstall.
	  */
	 private String lastError;
	 private static final int SIZE_LIMIT = 21;
	 /**
	  * Rebuilt on every prepare() call, unlike the scheduled and checksum parameters, which are
	  * created only once.
	  */
	 de.schlichtherle.license.KeyStoreParam expiryChecker;
	 de.schlichtherle.license.CipherParam checksumChecker;
	/**
	 * Result of the last successful install or load; it stays null until then, which the field
	 * getters check before splitting the info text.
	 */
	private LicenseContent license;
	public LicenseListener listener;
	de.schlichtherle.license.KeyStoreParam scheduledChecker;
	
	/**
	 * Returns the fifth comma-separated info field (index 4), trimmed, so the info text must hold
	 * at least five fields once present; with no license or info a fixed fallback string is
	 * returned.
	 */
	public String getEdition() {
		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] datas = StringUtils.split( info, "," );
			return datas[4].trim();
		}
		return new StringDecoder2(new long[]{2761115105486209001L,4947752298673822416L}).toString();
	}


	/**
	 * Takes the second comma-separated part of the holder name and drops its first two characters,
	 * e.g. "CN=Xy,O=Ab" gives "O=Ab" and then "Ab"; an empty remainder yields a fallback, and no
	 * license or holder yields "".
	 */
	public String getOrganization() {
		if (getLicense() != null && getLicense().getHolder()
				!= null) {
			String name = getLicense().getHolder()
				.getName();
			String[] datas = StringUtils.split( name, "," );
			if( datas[1].substring(2).trim().length() == 0 ) {
				return EmptyStringSupplier.unscramble("");
			}
			return datas[1].substring(2).trim();
		}
		
		return "";
	}

	/**
	 * Installs the license file at the given path; on success the installed content replaces the
	 * current license and true is returned, and on any exception the message is logged, kept for
	 * getError and false is returned.
	 */
	public boolean loadLicense(String path) {
		// Must run first so the manager exists and the previous error text is cleared.
		this.prepare();
		LicenseInstaller installer = new LicenseInstaller(
			this.manager );
		File f = new File(path);
		try {
			this.license = installer.install( f );
			return true;
		} catch (Exception e) {
			AppLogger.logLine( new StringDecoder2(new long[]{}).toString() + e.getMessage() );
			lastError = e.getMessage();
			return false;
		}
	}
	
	
	/**
	 * Like every type check, this goes through getLicenseType, so info text with fewer than three
	 * fields uninstalls the license as a side effect of merely asking.
	 */
	public boolean isEvaluation() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{-6786252499428807225L,-4229471902666432281L,7029795276257730392L}).toString());
	}

	private void initManager() {
		this.manager = new ManagerHandler(this);
	}

	

	/**
	 * Builds begin and end dates at midnight from constant year, month and day strings (Calendar
	 * months count from 0) and returns true only when the issue date lies strictly between them
	 * and the version equals another constant; a constant that does not parse throws
	 * NumberFormatException, and a license must already be loaded.
	 */
	private boolean isIssuedWithinWindow() throws NumberFormatException {
		Date issued = this.getLicense().getIssued();
		Calendar begin = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		
		int beginYear = Integer.parseInt(new StringDecoder2(new long[]{3476016885636817985L,-1941302807720559949L}).toString());
		int endYear = Integer.parseInt(new StringDecoder2(new long[]{-1742518857611963128L,3209679511230636211L}).toString());
		
		begin.set(beginYear, Integer.parseInt(new StringDecoder2(new long[]{-1582625961316018810L,-9033201331184034070L}).toString()), Integer.parseInt(new StringDecoder2(new long[]{3199802683679185246L,-4721770608148668873L}).toString()), 0, 0, 0);
		end.set(endYear, Integer.parseInt(new StringDecoder2(new long[]{-2243080039151322267L,8491099737695569023L}).toString()), Integer.parseInt(new StringDecoder2(new long[]{-6434011684008895632L,262218149823383540L}).toString()), 0, 0, 0);
		if (issued.after(begin.getTime()) && issued.before(end
				.getTime()) && this.getVersion()
			== Integer.parseInt(new StringDecoder2(new long[]{-4119010302078408054L,509144506836515250L}).toString())) {
			return true;
		} else {
			return false;
		}
	}

	public LicenseContent getLicense() {
		return this.license;
	}

	/**
	 * Returns the holder name from index 3 up to the first comma (char 44), e.g. "CN=Xy,O=Ab"
	 * gives "Xy"; the name must contain a comma at or after index 3.
	 */
	public String getHolderName() {
		if (getLicense() != null && getLicense().getHolder()
				!= null) {
			String name = getLicense().getHolder()
				.getName();

			return name.substring( 3,
				name.indexOf( 44 ) );
		}
		return NullSafeString.unscramble((Object) "");
	}

	public String getError() {
		return this.lastError;
	}

	/**
	 * Unlike the other field getters this one checks the field count, so info text with five or
	 * fewer fields yields "".
	 */
	public String getNote() {
		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] datas = StringUtils.split( info, "," );
			if( datas.length > 5 )
				return datas[5].trim();
		}
		return "";
	}

	public boolean isStandard() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{-1804878795297811529L,-4013737659914625930L,2751176377591624022L}).toString());
	}

	/**
	 * isDisabled always returns false, so only the license type comparisons decide the result.
	 */
	public boolean isInvalid() {
		return this.isRestricted() || this.isSpecialEdition() ||
			this.isEvaluation() || this.isOther() ||
			this.isStandard() || this.isTrialPlus() ||
			this.isDisabled();
	}

	/**
	 * Loads the already installed license rather than a file, then decides in order: a licensee
	 * name on the rejection list uninstalls the license and returns false; a version whose decimal
	 * text equals either constant returns true; otherwise the issue-date window decides.
	 */
	public boolean verify() {
		this.prepare();
		LicenseInstaller installer = new LicenseInstaller(
			this.manager );
		try {
			this.license = installer.load();
			// licenses of these licensees are removed and rejected
			if (this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{5345010859151185824L,3021478051430704526L,4904136306609494847L}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{-4451282278266244235L,2465776673271084324L,5130623404293647829L}).toString()) ||
				this.getLicenseeName()
				.equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this
				.getLicenseeName().equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this
				.getLicenseeName().equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this
				.getLicenseeName().equalsIgnoreCase(new StringDecoder2(new long[]{}).toString()) ||
				this
				.getLicenseeName().equalsIgnoreCase(new StringDecoder2(new long[]{}).toString())
				) {
				this.uninstall();
				return false;
			}
			String version1 = new StringDecoder2(new long[]{6166132195865465212L,1873019633923158224L}).toString();
			String version2 = new StringDecoder2(new long[]{-3408458109623989326L,7243198854596260577L}).toString();
			if( ("" + this.getVersion()).equals(version1) || ( ""+ this.getVersion()).equals(version2) || this.isIssuedWithinWindow() ) {
				return true;
			}
			else
				return false;

		} catch (Exception e) {
			// Every exception from loading or checking closes the listener and records the
			// message, so the listener passed to the constructor must be non-null by the time
			// verify fails.
			listener.close();
			lastError = e.getMessage();
			return false;
		}
	}
	private void initScheduledChecker() {
		this.scheduledChecker = new LicenseInfoAdapter(
			this );
	}
	
	private void initChecksumChecker() {
		this.checksumChecker = new ChecksumChecker(
			this );
	}

	

	/**
	 * Parses the fourth info field (index 3) as an int; a non-numeric field gives 0, as does a
	 * missing license or info, so 0 stands for no usable version.
	 */
	public int getVersion() {

		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] inf = StringUtils.split( info, "," );
			int version = 0;

			try {
				version = Integer.parseInt(inf[3].trim());
			} catch (NumberFormatException e) {
				version = 0;
			}
			return version;
		}

		return 0;
	}

	private void initExpiryChecker() {
		this.expiryChecker = new ExpiryChecker(
			this );
	}

	/**
	 * Only stores the listener; the manager and parameter objects are created by the first
	 * loadLicense, verify or uninstall call.
	 */
	public LicenseChecker(LicenseListener listener) {
		this.listener = listener;
		
	}

	
	/**
	 * Requires a loaded license, since the expiry and issue dates are read without a null check;
	 * most fields come from the application's static checker while the issue date, window test and
	 * note come from this instance, so both should hold the same license.
	 */
	public String buildLicenseHtml() {
		String preEd = SolvaZoMain.checker.getEdition().trim();
		if( !preEd.isEmpty() ) preEd += ", ";
		Date d = SolvaZoMain.checker.getLicense().getNotAfter();

		// Cleared before set so hours, minutes and milliseconds are zero and the cutoff is an
		// exact midnight; an expiry after it is shown as a version-based phrase instead of the raw
		// date.
		Calendar noExp = Calendar.getInstance();
        noExp.clear();
        noExp.set( 2060, 0, 1 );

        Date d2 = this.getLicense().getIssued();

        SimpleDateFormat sdf=new SimpleDateFormat(EmptyStringSupplier.unscramble(""));
        String subdate =sdf.format(d2);
        
		return "<html>" +
			"<div>" +
			"<code style=\"font-size:120%;\">" +
			"<b>"+
			
			SolvaZoMain.checker.getHolderName() +  "" +
			preEd+
			SolvaZoMain.checker.getOrganization() + "" +
			Messages.get(new StringDecoder2(new long[]{4646416158802212953L,6090865643996642103L}).toString()) +": "+ SolvaZoMain.checker.getLicenseeName() +""+
			Messages.get(new StringDecoder2(new long[]{7276086281224024409L,325818237651014470L,-3097313328142097876L}).toString()) +"" +SolvaZoMain.checker.getLicense().getSubject() + " " + (( isIssuedWithinWindow() ) ? (SolvaZoMain.appName 
					+ ""+Messages.get(new StringDecoder2(new long[]{-7933407974185185215L,-6517433704445219173L,-3313545475949807972L}).toString())
					+ " " +
					SolvaZoMain.checker.getLicense().getSubject() + " " + SolvaZoMain.checker.getVersion() + " " + SolvaZoMain.checker.getLicenseType() + ")" ):SolvaZoMain.checker.getVersion()+"")+
			""+Messages.get(new StringDecoder2(new long[]{6707042751883683197L,149973248005281130L,1769553860412319374L}).toString())+
			""+StringUtils.capitalize(SolvaZoMain.checker.getLicenseType())+Messages.get(new StringDecoder2(new long[]{}).toString())+": " + SolvaZoMain.checker.getCompany()+"" +
			Messages.get(new StringDecoder2(new long[]{5714733631196296399L,-1586062892787121848L}).toString())+": "+subdate+""+

			Messages.get(new StringDecoder2(new long[]{-1675246338536352229L,3021470465827220436L,413507945366308328L}).toString())+"" +
			(( d.after( noExp.getTime() ) ?  ( Messages.get(new StringDecoder2(new long[]{-2177165023974842585L,904128282639873149L,-2029822880703432646L}).toString()) +" "+new StringDecoder2(new long[]{-3113829672353812180L,5083051228302838897L,-8267958236128291902L}).toString()+" " + SolvaZoMain.checker.getVersion() ) : d))+getNote() +
			"</code>" +
			"</div>";
	}
	/**
	 * Creates the scheduled, checksum and manager objects only while they are still null and
	 * always recreates the expiry parameter; the manager is made after the other two, so both are
	 * already set when it is constructed with this checker.
	 */
	private void prepare() {
		this.lastError = "";
		
		if (this.scheduledChecker == null) {
			this.initScheduledChecker();
		}
		if (this.checksumChecker == null) {
			this.initChecksumChecker();
		}
		if (this.manager == null) {
			this.initManager();
		}
		this.initExpiryChecker();
	}


	public boolean isTrialPlus() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{6571285969550923638L,-5245219374446023529L,8129159405646557757L}).toString());
	}


	/**
	 * Plain-text variant of buildLicenseHtml with the same fields joined by commas and one line
	 * break; the edition prefix appears only when the lower-cased license type equals a fixed
	 * value, and the same cutoff rule replaces far-off expiry dates.
	 */
	public String buildLicenseText() {
		String preEd = SolvaZoMain.checker.getLicenseType().toLowerCase().equals(new StringDecoder2(new long[]{3867461851169519139L,7468317236907696733L,-2666410216773504669L}).toString()) ? SolvaZoMain.checker.getEdition()+", " : "";
		Date d = SolvaZoMain.checker.getLicense().getNotAfter();

		Calendar noExp = Calendar.getInstance();
        noExp.clear();
        noExp.set( 2060, 0, 1 );

		return SolvaZoMain.checker.getHolderName() + ", " +
			preEd+
			SolvaZoMain.checker.getOrganization() + ", " +
			Messages.get(new StringDecoder2(new long[]{4646416158802212953L,6090865643996642103L}).toString()) +": "+ SolvaZoMain.checker.getLicenseeName()+"\n"+
			Messages.get(new StringDecoder2(new long[]{7276086281224024409L,325818237651014470L,-3097313328142097876L}).toString()) +": " +SolvaZoMain.checker.getLicense().getSubject()+
			" " + SolvaZoMain.checker.getVersion() + ", " + Messages.get(new StringDecoder2(new long[]{6707042751883683197L,149973248005281130L,1769553860412319374L}).toString())+": " +SolvaZoMain.checker.getLicenseType()+ ", " +Messages.get(new StringDecoder2(new long[]{}).toString())+": " + SolvaZoMain.checker.getCompany()+""
			+", " +Messages.get(new StringDecoder2(new long[]{-1675246338536352229L,3021470465827220436L,413507945366308328L}).toString())+": " + (( d.after( noExp.getTime() ) ?  ( Messages.get(new StringDecoder2(new long[]{-2177165023974842585L,904128282639873149L,-2029822880703432646L}).toString()) +" "+new StringDecoder2(new long[]{-3113829672353812180L,5083051228302838897L,-8267958236128291902L}).toString()+" " + SolvaZoMain.checker.getVersion() ) : d));
	
	}

	/**
	 * Returns the third info field (index 2), trimmed; fewer than three fields uninstall the
	 * license and return a fallback, and no license returns another fallback.
	 */
	public String getLicenseType() {
		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] datas = StringUtils.split( info, "," );
			if( datas.length < 3 ) {
				this.uninstall();
				return EmptyStringSupplier.unscramble("");
			}
			// This type value is renamed to the same constant that isRestricted accepts as its
			// second alternative, so licenses carrying the original value count as restricted.
			if( datas[2].trim()
				.equals(new StringDecoder2(new long[]{-236512462270194739L,-4881329663791315208L,-5754914231771762708L}).toString()) ) {
				return new StringDecoder2(new long[]{3293677787442208131L,-2190287199040782100L,4607615362333736063L}).toString();
			}
			return datas[2].trim();
		}
		return NullSafeString.unscramble((Object) "");
	}

	/**
	 * Returns the first info field, trimmed; a blank field gives a fallback and no license gives
	 * "". verify compares this value, ignoring case, against its rejection list.
	 */
	public String getLicenseeName() {
		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] datas = StringUtils.split( info, "," );
			if( datas[0].trim().length() == 0 ) {
				return NullSafeString.unscramble((Object) "");
			}
			return datas[0].trim();
		}
		return "";
	}

	/**
	 * Returns the second info field, trimmed, with a fallback when it is blank and another when no
	 * license or info is loaded.
	 */
	public String getCompany() {
		if (getLicense() != null && getLicense().getInfo() != null) {
			String info = getLicense().getInfo();
			String[] datas = StringUtils.split( info, "," );
			if( datas[1].trim().length() == 0 ) {
				return EmptyStringSupplier.unscramble("");
			}
			return datas[1].trim();
		}
		return NullSafeString.unscramble((Object) "");
	}

	public boolean isSpecialEdition() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{4570972236777251304L,709404005278082571L}).toString());
	}

	public final String getTag() {
		return new StringDecoder2(new long[]{4783100392430065585L,-991847623430317658L}).toString();
	}
	
	public boolean isRestricted() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{2725169859367081734L,-7199911678027410901L,159773820150540993L}).toString())|| 
			this.getLicenseType()
				.equals(new StringDecoder2(new long[]{3293677787442208131L,-2190287199040782100L,4607615362333736063L}).toString());
	}
	
	public boolean isNotValid() {
		return !isInvalid();
	}

	/**
	 * Runs prepare and removes the installed license through a fresh installer; an exception is
	 * printed to standard error rather than stored in lastError, and gives false. verify and
	 * getLicenseType call this for rejected licensees and malformed info.
	 */
	public boolean uninstall()  {
		this.prepare();
		LicenseInstaller installer = new LicenseInstaller(
			this.manager );
		try {
			installer.uninstall();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean isOther() {
		return this.getLicenseType()
			.equals(new StringDecoder2(new long[]{-5041770535397164106L,-3913844483687904733L,8327513493732813439L}).toString());
	}

	public boolean isDisabled() {
		return false;
	}

}

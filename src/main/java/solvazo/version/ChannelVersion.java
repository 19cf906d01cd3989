/*
 * Holds the release details of one update channel: id, name, version, build number, date, active
 * flag, download locations and description, all readable through getters only. The two-argument
 * constructor sets just id and name. ChannelVersionInstanceProvider calls the no-argument
 * constructor for the JSON mapper used in Version.
 */
package solvazo.version;

public class ChannelVersion
{
	/**
	 * Channel ids double as indexes into the channel array in Version: MAIN is slot 0 and BETA is
	 * slot 1.
	 */
	public final static int MAIN = 0;
	public final static int BETA = 1;

	private String name = "", date = "";
	private String version = "";
	/**
	 * -1 marks a build number or id that has not been set; of the constructors, only the
	 * two-argument one assigns id.
	 */
	private int buildNo = -1;
	private int id = -1;
	private boolean active = true;

	private String releaseNotesUrl = "https://app.example/blog/";
	private String downloadUrl = "https://app.example/download";
	private String downloadFileMac = "";
	private String downloadFileWin = "";
	private String description = "";

	public ChannelVersion(int id, String name)
	{
		this.id = id; this.name = name;
	}

	public ChannelVersion()
	{
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
	
	public String getDate()
	{
		return date;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getVersion()
	{
		return version;
	}
	
	public int getBuildNo()
	{
		return buildNo;
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}
	
	public String getDownloadFileWin()
	{
		return downloadFileWin;
	}

	public String getDownloadFileMac()
	{
		return downloadFileMac;
	}

	public String getReleaseNotesUrl()
	{
		return releaseNotesUrl;
	}

	public String getDescription()
	{
		return description;
	}

}

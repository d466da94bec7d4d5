-- Main schema. It names no schema: db/setup.sh loads it into az_polo.

-- FTP settings, read by ConnectionDB.getFTPInfo
create table ftpinfo (
	ftplocation text,
	servername text,
	password text,
	port text,
	downloadfolder text,
	backupfolder text
);

-- files imported by ConnectionDB.importJobs
create table importedfile (
	downloadid integer,
	path text,
	filename text,
	fullname text
);

create function importfile(p_downloadid integer, p_path text, p_filename text, p_fullname text) returns void language sql as $$
	insert into importedfile (downloadid, path, filename, fullname) values (p_downloadid, p_path, p_filename, p_fullname)
$$;

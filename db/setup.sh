#!/usr/bin/env bash
# Sets up the local PostgreSQL databases that the library's jobs and tests use, with the roles
# and database names written in ConnectionDB and the passwords of config/db.properties. Safe to
# run again: it drops and creates the databases.
set -e
export PGOPTIONS="-c client_min_messages=warning"
cd "$(dirname "$0")"
connectiondb=../src/main/java/com/weldera/db/ConnectionDB.java

# value of a String field of ConnectionDB
field() {
	sed -n "s/.*static String $1 = \"\(.*\)\";.*/\1/p" "$connectiondb"
}

# value of a setting in config/db.properties
setting() {
	sed -n "s/^$1=//p" ../config/db.properties
}

if ! command -v pg_ctlcluster >/dev/null; then
	apt-get update
	apt-get install -y postgresql
fi
version=$(ls /etc/postgresql | head -n 1)
pg_lsclusters -h | grep -q online || pg_ctlcluster --skip-systemctl-redirect "$version" main start

sql() {
	runuser -u postgres -- psql -X -q -v ON_ERROR_STOP=1 "$@"
}

# role NAME PASSWORD: a login role with that password
role() {
	sql -v name="$1" -v pass="$2" <<'SQL'
select format('create role %I login', :'name') where not exists (select 1 from pg_roles where rolname = :'name') \gexec
select format('alter role %I password %L', :'name', :'pass') \gexec
SQL
}

# database NAME SCHEMA OWNER FILE...: a new database of OWNER with SCHEMA, the files loaded into it
database() {
	local name=$1 schema=$2 owner=$3
	shift 3
	sql -v name="$name" -v owner="$owner" <<'SQL'
select format('drop database if exists %I with (force)', :'name') \gexec
select format('create database %I owner %I', :'name', :'owner') \gexec
SQL
	cat <(echo "set role \"$owner\"; create schema $schema; set search_path to $schema;") "$@" | sql -d "$name"
}

lookup=$(field userLookup)
role "$lookup" "$(setting passLookup)"
database klicktel_2005 address "$lookup" lookup.sql sample.sql
database spain address_spain "$lookup" lookup.sql sample.sql

app=$(field user)
role "$app" "$(setting pass)"
database EAS az_polo "$app" eas.sql
echo "db/setup.sh: lookup databases klicktel_2005 and spain, main database EAS are ready"

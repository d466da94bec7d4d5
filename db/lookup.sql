-- Lookup schema for one country. It names no schema: load it with search_path set to the
-- country's schema (address for DE, address_spain for ES, ...).
-- Matching is "starts with" and case-insensitive; an empty argument matches all.

create table strasse (
	plz text,
	ort text,
	strasse text
);

create table telefon (
	telefon text,
	plz text,
	ort text,
	vorname text,
	nachname text,
	strasse text,
	hausnummer text,
	anrede text
);

create table vorname (vorname text, anrede text);
create table nachname (nachname text);
create table firma (firma text);
create table domain (domain text);
create table titel (titel text);
create table vorwahl (vorwahl text, mobil boolean);

create function sp_lookupplzort(p_plz text, p_ort text) returns table (ort text) language sql stable as $$
	select distinct s.ort from strasse s
	where s.plz like p_plz || '%' and lower(s.ort) like lower(p_ort) || '%' order by 1
$$;

create function sp_lookuport_strasse_plz(p_ort text, p_strasse text) returns table (plz text) language sql stable as $$
	select distinct s.plz from strasse s
	where lower(s.ort) like lower(p_ort) || '%' and lower(s.strasse) like lower(p_strasse) || '%' order by 1
$$;

create function sp_lookupstrasse(p_plz text, p_ort text, p_strasse text) returns table (strasse text) language sql stable as $$
	select distinct s.strasse from strasse s
	where s.plz like p_plz || '%' and lower(s.ort) like lower(p_ort) || '%'
		and lower(s.strasse) like lower(p_strasse) || '%' order by 1
$$;

create function sp_lookupphone(p_telefon text)
	returns table (plz text, ort text, vorname text, nachname text, strasse text, hausnummer text, anrede text)
	language sql stable as $$
	select t.plz, t.ort, t.vorname, t.nachname, t.strasse, t.hausnummer, t.anrede from telefon t
	where t.telefon = p_telefon order by 1
$$;

create function sp_lookupvornameanrede(p_vorname text) returns table (vorname text, anrede text) language sql stable as $$
	select v.vorname, v.anrede from vorname v where lower(v.vorname) like lower(p_vorname) || '%' order by 1, 2
$$;

create function sp_lookupnachname(p_nachname text) returns setof text language sql stable as $$
	select n.nachname from nachname n where lower(n.nachname) like lower(p_nachname) || '%' order by 1
$$;

create function sp_lookupfirma(p_firma text) returns setof text language sql stable as $$
	select f.firma from firma f where lower(f.firma) like lower(p_firma) || '%' order by 1
$$;

create function sp_lookupdomain(p_domain text) returns setof text language sql stable as $$
	select d.domain from domain d where lower(d.domain) like lower(p_domain) || '%' order by 1
$$;

create function sp_loaddomain() returns setof text language sql stable as $$
	select d.domain from domain d order by 1
$$;

create function sp_loadtitel() returns setof text language sql stable as $$
	select t.titel from titel t order by 1
$$;

-- dialling codes: landline (mobil false) and mobile (mobil true)
create function sp_lookupvorwahl(p_vorwahl text) returns setof text language sql stable as $$
	select v.vorwahl from vorwahl v where not v.mobil and v.vorwahl like p_vorwahl || '%' order by 1
$$;

create function sp_loadvorwahl() returns setof text language sql stable as $$
	select * from sp_lookupvorwahl('')
$$;

create function sp_loadvorwahl_telefon(p_vorwahl text) returns setof text language sql stable as $$
	select * from sp_lookupvorwahl(p_vorwahl)
$$;

create function sp_loadvorwahl_mobile(p_vorwahl text) returns setof text language sql stable as $$
	select v.vorwahl from vorwahl v where v.mobil and v.vorwahl like p_vorwahl || '%' order by 1
$$;

create function sp_loadvorwahl_mobile_telefon(p_vorwahl text) returns setof text language sql stable as $$
	select v.vorwahl from vorwahl v where v.vorwahl like p_vorwahl || '%' order by 1
$$;

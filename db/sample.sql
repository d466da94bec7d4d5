-- A handful of lookup rows for the example and the tests. Load it after lookup.sql, with the
-- same search_path.

insert into strasse (plz, ort, strasse) values
	('10115', 'Berlin', 'Invalidenstraße'),
	('10117', 'Berlin', 'Friedrichstraße'),
	('10969', 'Berlin', 'Friedrichstraße'),
	('20095', 'Hamburg', 'Mönckebergstraße'),
	('50667', 'Köln', 'Hohe Straße'),
	('50668', 'Köln', 'Domstraße'),
	('55116', 'Mainz', 'Ludwigsstraße'),
	('80331', 'München', 'Marienplatz');

insert into telefon (telefon, plz, ort, vorname, nachname, strasse, hausnummer, anrede) values
	('0301234567', '10117', 'Berlin', 'Max', 'Mustermann', 'Friedrichstraße', '12a', 'Herr');

insert into vorname (vorname, anrede) values ('Max', 'Herr'), ('Maria', 'Frau');
insert into nachname (nachname) values ('Mustermann'), ('Müller'), ('Meier');
insert into firma (firma) values ('Weldera GmbH'), ('Werkzeug AG');
insert into domain (domain) values ('weldera.de'), ('web.de'), ('gmx.de');
insert into titel (titel) values ('Dr.'), ('Prof.');
insert into vorwahl (vorwahl, mobil) values ('030', false), ('0221', false), ('089', false), ('0151', true), ('0171', true);

-- Schema of the wm database (PostgreSQL 15, UTF8).
-- Every table, view and column the server's SQL names. Keys are plain int: the program
-- makes them itself (DataUtil reads max(key)). Flags are CHAR(1) 'Y'/'N'. Reads are by
-- position, so column order is free. Text columns are varchar without a length limit.
-- aq_user, v_ba_regional and WM_GOODS_TYPE are joined to the list selects, which leave many
-- columns unqualified (IDKEY, IDUSER, INFOTIME, STATE, INFO, ADDRESS, PRICE, ...): never add
-- such names to those three.

-- Parameters: typeid 1 repeat mode, 2 unit, 3 repeat count, 4 car type, 5 line state,
-- 6 car length, 7 company type (aq_user.TYPEUSER), 8 goods type, 9 user level
-- (aq_user.LEVELID), 11 other notes.
create table wm_para (
	idpara int primary key,
	code varchar,
	name varchar,
	typeid int
);

-- Regions: a province has a 2-char code, a city 4, a town 6. Row 0 stands for "no region".
create table ba_regional (
	regional_id int primary key,
	code varchar,
	name varchar,
	shortname varchar,
	memo varchar,
	isactive char(1) default 'Y'
);

-- Each region with the short names (memo) of its province, city and town.
create view v_ba_regional as
select r.regional_id, r.code, r.name, r.shortname, r.memo, r.isactive,
	coalesce(p.memo, '') as province,
	coalesce(c.memo, '') as city,
	coalesce(t.memo, '') as town
from ba_regional r
	left join ba_regional p on length(r.code) >= 2 and p.code = substr(r.code, 1, 2)
	left join ba_regional c on length(r.code) >= 4 and c.code = substr(r.code, 1, 4)
	left join ba_regional t on length(r.code) >= 6 and t.code = substr(r.code, 1, 6);

create table as_company (
	idcompany int primary key,
	name varchar,
	shortname varchar default '',
	code varchar default '',
	company_type_id int,
	companytel varchar default '',
	companytax varchar default '',
	companyaddress varchar,
	company_url varchar default '',
	company_urlcode varchar,
	company_post varchar default '',
	company_principal varchar default '',
	company_mobile varchar default '',
	company_email varchar default '',
	qqno varchar default '',
	business text default '',
	regional_id int default 0,
	longitude double precision default 0,
	latitudinal double precision default 0,
	orgnno varchar default '',
	jyno varchar default '',
	taxinfo varchar default '',
	keywords varchar default '',
	cardid varchar default '',
	orgnnofileid int default 0,
	taxinfofileid int default 0,
	jynofileid int default 0,
	infofileid int default 0,
	cardidfileid int default 0,
	logonfileid int default 0
);

create table aq_user (
	ar_user_id int primary key,
	idcompany int,
	accounts varchar,
	password varchar,
	nickname varchar,
	name varchar,
	job varchar,
	cardid varchar,
	sex varchar default '',
	phone varchar,
	mobile varchar,
	qq varchar,
	email varchar,
	phone2 varchar default '',
	mobile2 varchar default '',
	mybusiness text default '',
	brithday date,
	idline int default 0,
	typeuser int,
	levelid int default 901,
	isactive char(1) default 'Y',
	indate timestamp(0),
	outdate timestamp(0),
	ipaddress varchar,
	port varchar,
	qqstate varchar default '离线'
);

create table wm_log (
	iduser int,
	state varchar,
	ipaddress varchar
);

create table wm_menu (
	idmenu int primary key,
	name varchar,
	title varchar,
	exechref varchar,
	lnglevel int default 0,
	typemenu int,
	ishref char(1) default 'Y',
	isline char(1) default 'N',
	isactive char(1) default 'Y',
	lngorder int default 0
);

-- Named menu items each user type (aq_user.TYPEUSER) may use.
create table wm_menuuser (
	idmenuuser int primary key,
	menuname varchar,
	typeuser int
);

create table wm_goods_type (
	goods_type_id int primary key,
	code varchar,
	name varchar
);

create table wm_imagedef (
	idimagedef int primary key,
	tablename varchar,
	columnname varchar,
	width int,
	height int
);

create table illegal_keyword (
	idkeyword int primary key,
	keyword varchar
);

-- Ads shown to the users of one city (IDCITY = the city's regional_id).
create table wm_temp_adcolumn (
	idadcolumn int primary key,
	qqno varchar,
	title varchar,
	phone varchar,
	url varchar,
	idcity int
);

-- Uploaded files; the file itself stays on disk at imageurl.
create table au_image (
	idimage int primary key,
	name varchar,
	imageurl varchar
);

create table wm_line (
	idline int primary key,
	idcompany int,
	lngcount int default 0,
	state varchar default '运营中',
	linename varchar,
	startlocation varchar,
	endlocation varchar,
	maincar varchar,
	carcount varchar,
	maingoods varchar,
	info text,
	price varchar,
	keywords varchar,
	cityid int default 0,
	isactive char(1) default 'Y'
);

create table wm_addresslist (
	idkey int primary key,
	idcompany int,
	iduser int,
	regionid int default 0,
	name varchar,
	mobile varchar,
	qq varchar,
	phone varchar,
	mail varchar,
	duty varchar,
	familys varchar,
	avocation varchar,
	strong varchar,
	homephone varchar,
	address varchar,
	company varchar,
	phone1 varchar,
	phone2 varchar,
	fax varchar,
	www varchar,
	post varchar,
	companyeamil varchar,
	companyaddress varchar,
	userdef1 varchar,
	userdef2 varchar,
	userdef3 varchar,
	userdef4 varchar,
	userdef5 varchar,
	userdef6 varchar,
	info text,
	photofileid int default 0,
	state varchar default '发布',
	infotime timestamp(0) default now()
);

create table wm_business (
	idkey int primary key,
	idcompany int,
	iduser int,
	type_id int,
	lngdate int,
	infofileid int default 0,
	wm_goods_type_id int default 0,
	cityid int default 0,
	name varchar,
	info text,
	infotime timestamp(0) default now(),
	isactive char(1) default 'N',
	state varchar default '发布'
);

create table wm_carbusiness (
	idkey int primary key,
	idcompany int,
	iduser int,
	typeid int,
	regionalid int default 0,
	availablydays int,
	photofileid int default 0,
	infofileid int default 0,
	cityid int default 0,
	title varchar,
	typecar varchar,
	color varchar,
	year varchar,
	gear_box varchar,
	spdate varchar,
	price varchar,
	carconfig varchar,
	insureinfo varchar,
	maintaininfo varchar,
	yearcheck varchar,
	attestation varchar,
	mileage varchar,
	exhaust varchar,
	info text,
	infotime timestamp(0) default now(),
	isactive char(1) default 'N',
	state varchar default '发布'
);

create table wm_mycarlib (
	idmycarlib int primary key,
	idcompany int,
	iduser int,
	photofileid int default 0,
	caridphotofileid int default 0,
	typecar varchar,
	carno varchar,
	carweight varchar,
	carlen varchar,
	runno varchar,
	trafficno varchar,
	driver varchar,
	drivermobile varchar,
	diriveno varchar,
	dirive2 varchar,
	drive2mobile varchar,
	dirve2no varchar,
	carowner varchar,
	ownelnkinfo varchar,
	ownercardid varchar,
	address varchar,
	insuranceinfo varchar,
	qq varchar,
	ownemobile varchar,
	info text,
	state varchar default '发布',
	infodatetime timestamp(0) default now()
);

create table wm_advertising (
	idadvertise int primary key,
	idcompany int,
	iduser int,
	typeid int,
	availablydays int,
	cityid int default 0,
	infofileid int default 0,
	title varchar,
	info text,
	price varchar,
	infotime timestamp(0) default now(),
	isactive char(1) default 'N',
	state varchar default '发布'
);

create table wm_goods (
	goods_id int primary key,
	idcompany int,
	iduser int,
	wm_goods_type_id int default 0,
	lngdate int,
	photofileid int default 0,
	infofileid int default 0,
	name varchar,
	price varchar,
	freightcost varchar,
	specification varchar,
	bar_code varchar,
	service varchar,
	startlocation varchar,
	packages varchar,
	keywords varchar,
	info text,
	infotime timestamp(0) default now(),
	isactive char(1) default 'N',
	state varchar default '发布'
);

create table wm_storehouse (
	idstorehouse int primary key,
	idcompany int,
	iduser int,
	typeid int,
	availablydays int,
	photofileid int default 0,
	infofileid int default 0,
	cityid int default 0,
	longitude double precision default 0,
	latitudinal double precision default 0,
	name varchar,
	typehouse varchar,
	address varchar,
	capability varchar,
	area varchar,
	sevice varchar,
	price varchar,
	infotime timestamp(0) default now(),
	isactive char(1) default 'N',
	state varchar default '发布'
);

-- Goods posts; context is the composed message the feed shows.
create table wm_goodsinfo (
	idgoodsinfo int primary key,
	idcompany int,
	iduser int,
	autointerval int,
	resendtimes int,
	availablydays int,
	startlocation varchar,
	endlocation varchar,
	typegoods varchar,
	goodsnumber varchar,
	typecar varchar,
	price varchar,
	startaddress varchar,
	endaddress varchar,
	goods varchar,
	info text,
	context text,
	islong char(1) default 'N',
	state varchar default '发布',
	infotime timestamp(0) default now()
);

-- Vehicle posts.
create table wm_vehicleinfo (
	idvehicleinfo int primary key,
	idcompany int,
	iduser int,
	autointerval int,
	resendtimes int,
	availablydays int,
	rundays int,
	startlocation varchar,
	endlocation varchar,
	goodsinfo varchar,
	goodsnumber varchar,
	carinfo varchar,
	carno varchar,
	price varchar,
	info text,
	context text,
	islong char(1) default 'N',
	state varchar default '发布',
	infotime timestamp(0) default now()
);
